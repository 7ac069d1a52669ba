/*
 * Integer codes that name events passed between parts of the app; the class only defines values.
 */
package com.garrolin.rb.libbase.common;

public final class EventCode {
    public static final int BACK_FROM_END = 0x01;
    public static final int ADD_SHELF_IN_DETAIL = 0x02;
    public static final int FROM_READ_TO_SHELF = 0x03;
    public static final int LIBRARY_TRANSPARENT = 0x04;
    public static final int LIBRARY_WHITE = 0x05;
    public static final int LIBRARY_GO = 0x06;
    public static final int TAG_BLOG_SORT = 0x07;
    public static final int ATTACH_BOOK = 0x08;
    public static final int ATTACH_TAG = 0x09;
    /**
     * 0x10 to 0x13 are hexadecimal, so they equal 16 to 19 and stay below the decimal codes that
     * start at 20.
     */
    public static final int PUBLISH_END_LOCATE = 0x10;
    public static final int LIBRARY_CHANGE = 0x11;
    public static final int LIBRARY_REFRESH = 0x12;
    public static final int SHELL_GO = 0x13;
    public static final int HOMEPAGE_REFRESH = 20;
    public static final int TAG_BLOG_REFRESH = 21;
    public static final int TAG_BOOK_REFRESH = 22;
    public static final int BLOG_SYNC = 23;
    public static final int BLOG_DELETE = 24;
    public static final int COMMUNITY_REFRESH = 25;
    public static final int HOMEPAGE_WORK_REFRESH = 32;
    public static final int HOMEPAGE_SHELL_REFRESH = 33;
    public static final int HOMEPAGE_BLOG_REFRESH = 34;
    public static final int RECHARGE_REFRESH = 35;

    /**
     * A new code must not reuse any value already in this class, because two events sharing a
     * number could not be told apart by code that compares it. At present all the values are
     * distinct.
     */
    public static final int Umeng_ViewBookDetail = 69905;
    public static final int SHOP_CLEARVIEW = 6710886;
    public static final int QQ_ACSSTOKEN = 4473924;
    public static final int REWARD_ADD_SHELF = 8947848;
    public static final int RIMNUM_RESULT = 2236962;
    public static final int RIMNUM_NewMessage = 3355443;
    public static final int LIVE_CLOSE = 10066329;
    public static final int Seeting_UpReadSeetingMusic = 7829367;
    public static final int Main_ShowMessagePoint = 161061273;
    public static final int LOGIN_RESULT = 1118481;
    public static final int Go_BookShop = 5592405;
}
