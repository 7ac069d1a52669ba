package com.garrolin.rb.reading.utils;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.server.entiity.library.Channel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events of the library, the book detail and the reader, sent through the analytics SDK
 * with the application context. Map keys follow the events sent elsewhere in the app (name,
 * title, content; book and chapter ids and names; trigger_time).
 */
public class UmUtil {

    /**
     * A book opened from a library block.
     */
    public static void onLibraryClick(String pageId, String pageTitle, String bookId, String bookName) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", pageId);
        map.put("page_title", pageTitle);
        map.put("content_id", bookId);
        map.put("content_name", bookName);
        map.put("trigger_time", System.currentTimeMillis());
        onEvent("itemClick", map);
    }

    /**
     * A library channel shown.
     */
    public static void libraryCount(String page, Channel channel) {
        Map<String, Object> map = new HashMap<>();
        map.put("bookcity_name", page);
        if (channel != null) {
            map.put("channel_id", channel.getChannelId());
            map.put("channel_name", channel.getChannelName());
        }
        onEvent("channelScan", map);
    }

    /**
     * A book shared: where the share started and the platform it went to.
     */
    public static void onNovelShare(String path, String platform, String bookId, String bookName) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", path);
        map.put("title", platform);
        map.put("book_id", bookId);
        map.put("book_name", bookName);
        onEvent("ShareButton", map);
    }

    public static void readChapterStart(int chapterId, String chapterName, String isFee, String bookId, String bookName) {
        Map<String, Object> map = chapterMap(chapterId, chapterName, isFee, bookId, bookName);
        map.put("trigger_time", System.currentTimeMillis());
        onEvent("readChapterStart", map);
    }

    /**
     * A chapter left for another one, with its word count and the time spent on it in ms.
     */
    public static void readChapterEnd(int chapterId, String chapterName, int wordCount, String isFee, String bookId,
                                      String bookName, long duration) {
        Map<String, Object> map = chapterMap(chapterId, chapterName, isFee, bookId, bookName);
        map.put("word_count", wordCount);
        map.put("duration", duration);
        onEvent("readChapterEnd", map);
    }

    /**
     * Reading stopped, with the progress through the book and the time spent in the reader in ms.
     */
    public static void readEnd(int chapterId, String chapterName, String isFee, String bookId, String bookName,
                               String progress, long duration) {
        Map<String, Object> map = chapterMap(chapterId, chapterName, isFee, bookId, bookName);
        map.put("progress", progress);
        map.put("duration", duration);
        onEvent("readEnd", map);
    }

    public static void viewSegment() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "阅读器页");
        map.put("title", "段评");
        onEvent("viewSegment", map);
    }

    public static void singlePurchase(String bookId) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "阅读器页");
        map.put("title", "单章购买");
        map.put("book_id", bookId);
        onEvent("PayButton", map);
    }

    public static void batchPurchase(String bookId) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "阅读器页");
        map.put("title", "批量购买");
        map.put("book_id", bookId);
        onEvent("BatchDownloadButton", map);
    }

    /**
     * A book added to the shelf from the reader; isClose when added from the prompt shown on
     * leaving.
     */
    public static void addBookShelf(String bookId, String bookName, boolean isClose) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "阅读器页");
        map.put("title", bookId);
        map.put("content_name", bookName);
        map.put("content", isClose ? "退出加入书架" : "加入书架");
        onEvent("AddBookCaseButton", map);
    }

    public static void goCharge() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "个人中心页");
        map.put("title", "个人中心页");
        map.put("content", "充值");
        onEvent("TopupButton", map);
    }

    public static void goSearchFromLibrary() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "书城页");
        map.put("title", "搜索");
        onEvent("SearchIconButton", map);
    }

    public static void goSearchFromShell() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "书架页");
        map.put("title", "搜索");
        onEvent("SearchIconButton", map);
    }

    private static Map<String, Object> chapterMap(int chapterId, String chapterName, String isFee, String bookId, String bookName) {
        Map<String, Object> map = new HashMap<>();
        map.put("chapter_id", chapterId);
        map.put("chapter_name", chapterName);
        map.put("is_fee", isFee);
        map.put("book_id", bookId);
        map.put("book_name", bookName);
        return map;
    }

    private static void onEvent(String eventId, Map<String, Object> map) {
        MobclickAgent.onEventObject(BaseApplication.getContext(), eventId, map);
    }
}
