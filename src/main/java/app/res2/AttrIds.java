/*
 * Lists attribute resource ids as int constants, all sharing the 0x7f03 prefix. Being compile-time
 * constants, each value is copied into every class that reads it, so a changed value reaches those
 * classes only after they are recompiled.
 */
package app.res2;

public final class AttrIds {
   public static final int coordinatorLayoutStyle = 0x7f0300a9;
   /**
    * The fontProvider values and the font values after them run consecutively from 0x7f0300e6 to
    * 0x7f0300ee, and font itself sits two below that run.
    */
   public static final int font = 0x7f0300e4;
   public static final int fontProviderAuthority = 0x7f0300e6;
   public static final int fontProviderCerts = 0x7f0300e7;
   public static final int fontProviderFetchStrategy = 0x7f0300e8;
   public static final int fontProviderFetchTimeout = 0x7f0300e9;
   public static final int fontProviderPackage = 0x7f0300ea;
   public static final int fontProviderQuery = 0x7f0300eb;
   public static final int fontStyle = 0x7f0300ec;
   public static final int fontVariationSettings = 0x7f0300ed;
   public static final int fontWeight = 0x7f0300ee;
   public static final int keylines = 0x7f03011c;
   public static final int layout_anchor = 0x7f030121;
   public static final int layout_anchorGravity = 0x7f030122;
   public static final int layout_behavior = 0x7f030123;
   public static final int layout_dodgeInsetEdges = 0x7f03014f;
   public static final int layout_insetEdge = 0x7f030158;
   public static final int layout_keyline = 0x7f030159;
   /**
    * Declaration order is not value order: alpha holds the lowest value in this table yet sits
    * here between groups.
    */
   public static final int alpha = 0x7f030027;
   /**
    * The four state_date values are consecutive, and so are the eight styleCaldroid values that
    * follow them.
    */
   public static final int state_date_disabled = 0x7f0301bb;
   public static final int state_date_prev_next_month = 0x7f0301bc;
   public static final int state_date_selected = 0x7f0301bd;
   public static final int state_date_today = 0x7f0301be;
   public static final int styleCaldroidGridView = 0x7f0301c5;
   public static final int styleCaldroidLeftArrow = 0x7f0301c6;
   public static final int styleCaldroidMonthName = 0x7f0301c7;
   public static final int styleCaldroidNormalCell = 0x7f0301c8;
   public static final int styleCaldroidRightArrow = 0x7f0301c9;
   public static final int styleCaldroidSquareCell = 0x7f0301ca;
   public static final int styleCaldroidViewLayout = 0x7f0301cb;
   public static final int styleCaldroidWeekdayView = 0x7f0301cc;
   public static final int statusBarBackground = 0x7f0301c1;
   public static final int ttcIndex = 0x7f03022c;
}
