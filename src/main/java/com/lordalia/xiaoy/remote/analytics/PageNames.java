/*
 * Page-tracking keys in start and end pairs for three pages (contest gift, gift storage and ygua);
 * only the contest-gift start key lacks a _start suffix.
 */
package com.lordalia.xiaoy.remote.analytics;

public class PageNames {

    public static String pageContestGift = "page_contest_gift";

    public static String pageContestGiftEnd = "page_contest_gift_end";

    public static String pageGiftStorageStart = "page_gift_storage_start";

    public static String pageGiftStorageEnd = "page_gift_storage_end";

    public static String pageYguaStart = "page_ygua_start";

    public static String pageYguaEnd = "page_ygua_end";
}
