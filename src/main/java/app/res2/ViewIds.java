/*
 * Lists view id resources as int constants sharing the 0x7f08 prefix, for calendar, pager and
 * notification views among others. They are compile-time constants copied into each class that
 * reads them, so a changed value needs those classes recompiled.
 */
package app.res2;

public final class ViewIds {
   /**
    * The six calendar_ ids sit consecutively from 0x7f08005c to 0x7f080061.
    */
   public static final int calendar_month_year_textview = 0x7f08005e;
   public static final int calendar_title_view = 0x7f080060;
   public static final int calendar_left_arrow = 0x7f08005d;
   public static final int calendar_right_arrow = 0x7f08005f;
   public static final int calendar_gridview = 0x7f08005c;
   public static final int calendar_tv = 0x7f080061;
   public static final int weekday_gridview = 0x7f0801d1;
   public static final int months_infinite_pager = 0x7f0800ea;
   public static final int end_padder = 0x7f08008d;
   /**
    * notification_background, notification_main_column and notification_main_column_container are
    * consecutive, from 0x7f0800f9 to 0x7f0800fb.
    */
   public static final int notification_background = 0x7f0800f9;
   public static final int action_container = 0x7f08002f;
   public static final int cancel_action = 0x7f080062;
   public static final int forever = 0x7f0800a7;
   public static final int blocking = 0x7f08004b;
   public static final int chronometer = 0x7f08006b;
   public static final int actions = 0x7f08003a;
   /**
    * The three tag_ ids run from 0x7f08014f to 0x7f080151, although tag_transition_group is
    * declared well below the other two.
    */
   public static final int tag_unhandled_key_event_manager = 0x7f080150;
   public static final int tag_unhandled_key_listeners = 0x7f080151;
   /**
    * Short names such as end, start, left and top are ids like the rest, and their order here
    * follows neither name nor value.
    */
   public static final int end = 0x7f08008a;
   public static final int info = 0x7f0800bb;
   public static final int action0 = 0x7f080027;
   public static final int icon = 0x7f0800b3;
   public static final int action_text = 0x7f080039;
   public static final int right_side = 0x7f080113;
   public static final int text = 0x7f080152;
   public static final int text2 = 0x7f080153;
   public static final int title = 0x7f08015d;
   public static final int icon_group = 0x7f0800b4;
   public static final int italic = 0x7f0800c1;
   public static final int async = 0x7f080047;
   public static final int line1 = 0x7f0800d7;
   public static final int line3 = 0x7f0800d9;
   public static final int left = 0x7f0800d5;
   public static final int media_actions = 0x7f0800e4;
   public static final int none = 0x7f0800f7;
   public static final int normal = 0x7f0800f8;
   public static final int time = 0x7f08015c;
   public static final int start = 0x7f080142;
   public static final int bottom = 0x7f08004c;
   public static final int top = 0x7f080162;
   public static final int tag_transition_group = 0x7f08014f;
   public static final int action_image = 0x7f080032;
   public static final int action_divider = 0x7f080031;
   public static final int right_icon = 0x7f080112;
   public static final int right = 0x7f080111;
   /**
    * status_bar_latest_event_content, at 0x7f080143, comes directly after start at 0x7f080142.
    */
   public static final int status_bar_latest_event_content = 0x7f080143;
   public static final int notification_main_column_container = 0x7f0800fb;
   public static final int notification_main_column = 0x7f0800fa;
}
