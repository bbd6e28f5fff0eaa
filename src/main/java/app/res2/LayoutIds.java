/*
 * Lists layout resource ids as int constants sharing the 0x7f0b prefix. Like the other id tables,
 * they are compile-time constants, so any class that reads one has to be recompiled after a value
 * changes.
 */
package app.res2;

public final class LayoutIds {
   /**
    * Entries are not sorted by value: the notification layouts span 0x7f0b0061 to 0x7f0b006f but
    * are interleaved with the date and calendar layouts.
    */
   public static final int notification_template_icon_group = 0x7f0b006a;
   public static final int date_grid_fragment = 0x7f0b0022;
   public static final int normal_date_cell = 0x7f0b0060;
   public static final int notification_action = 0x7f0b0061;
   public static final int notification_template_part_chronometer = 0x7f0b006e;
   public static final int notification_action_tombstone = 0x7f0b0062;
   public static final int notification_template_part_time = 0x7f0b006f;
   public static final int notification_template_media = 0x7f0b006c;
   public static final int notification_template_media_custom = 0x7f0b006d;
   public static final int notification_media_action = 0x7f0b0063;
   public static final int notification_media_cancel_action = 0x7f0b0064;
   public static final int square_date_cell = 0x7f0b0073;
   public static final int notification_template_big_media_narrow = 0x7f0b0067;
   public static final int notification_template_big_media_narrow_custom = 0x7f0b0068;
   public static final int weekday_textview = 0x7f0b0075;
   public static final int notification_template_big_media = 0x7f0b0065;
   public static final int notification_template_big_media_custom = 0x7f0b0066;
   /**
    * calendar_view holds the lowest value in this table, 0x7f0b0020.
    */
   public static final int calendar_view = 0x7f0b0020;
   public static final int notification_template_custom_big = 0x7f0b0069;
   public static final int notification_template_lines_media = 0x7f0b006b;
}
