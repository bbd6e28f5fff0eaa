/*
 * Lists style resource ids as int constants sharing the 0x7f10 prefix, mostly the CaldroidDefault
 * family plus compat text appearances and widget styles. As compile-time constants they are copied
 * into each class that reads them, so an edit here needs those classes recompiled.
 */
package app.res2;

public final class ThemeIds {
    /**
     * The 18 CaldroidDefault-prefixed constants run from 0x7f1000c9 to 0x7f1000da without a gap,
     * although they are declared out of order.
     */
    public static final int CaldroidDefault = 0x7f1000c9;

    /**
     * AppBaseTheme has the lowest value in this table, 0x7f100006.
     */
    public static final int AppBaseTheme = 0x7f100006;
   public static final int CaldroidDefaultWeekday = 0x7f1000da;
   public static final int CaldroidDefaultNormalCell = 0x7f1000d7;
   public static final int CaldroidDefaultSquareCell = 0x7f1000d9;
   public static final int CaldroidDefaultCell = 0x7f1000cc;
   public static final int CaldroidDefaultRightButton = 0x7f1000d8;
   public static final int CaldroidDefaultMonthName = 0x7f1000d6;
   /**
    * Each Dark entry has a light counterpart with the same suffix, such as CaldroidDefaultDarkCell
    * and CaldroidDefaultCell.
    */
   public static final int CaldroidDefaultDark = 0x7f1000cd;
   public static final int CaldroidDefaultDarkSquareCell = 0x7f1000d3;
   public static final int CaldroidDefaultDarkGridView = 0x7f1000d0;
   public static final int CaldroidDefaultDarkNormalCell = 0x7f1000d2;
   public static final int CaldroidDefaultGridView = 0x7f1000d4;
   public static final int CaldroidDefaultDarkMonthName = 0x7f1000d1;
   public static final int CaldroidDefaultDarkCell = 0x7f1000cf;
   public static final int CaldroidDefaultCalendarViewLayout = 0x7f1000cb;
   public static final int Widget_Support_CoordinatorLayout = 0x7f100228;
   public static final int CaldroidDefaultArrowButton = 0x7f1000ca;
   public static final int CaldroidDefaultLeftButton = 0x7f1000d5;
   public static final int CaldroidDefaultDarkCalendarViewLayout = 0x7f1000ce;
   /**
    * The ten TextAppearance_Compat_Notification values run from 0x7f100145 to 0x7f10014e without a
    * gap.
    */
   public static final int TextAppearance_Compat_Notification_Info = 0x7f100146;
   public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f10014c;
   public static final int TextAppearance_Compat_Notification_Media = 0x7f10014a;
   public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f10014e;
   public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f100149;
   public static final int TextAppearance_Compat_Notification = 0x7f100145;
   public static final int TextAppearance_Compat_Notification_Time = 0x7f10014b;
   public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f100147;
   public static final int Widget_Compat_NotificationActionText = 0x7f1001f9;
   public static final int TextAppearance_Compat_Notification_Title = 0x7f10014d;
   public static final int Widget_Compat_NotificationActionContainer = 0x7f1001f8;
   public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100148;
}
