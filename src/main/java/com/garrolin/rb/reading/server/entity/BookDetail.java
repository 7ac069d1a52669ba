/*
 * Holds the book detail that getNovelDetail returns inside BookResult, with plain getters and
 * setters plus a few derived views. Several states arrive as string codes and are compared with
 * fixed literals through TextUtils.equals. A null compared with a literal is unequal, so a missing
 * code reads as false. Int fields left unset stay at Java's default of 0.
 */
package com.garrolin.rb.reading.server.entity;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.utils.StringUtils;

import java.util.List;

public class BookDetail {

    /**
     * Stays 0 when never set, so 0 can stand for a missing id.
     */
    private int bookId;
    private String bookName;
    private int authorId;
    private String authorName;
    private int firstClassify;
    private String firstClassifyName;
    private int wordCount;
    private String imgUrl;
    private String blurryImgUrl;
    private String notes;
    /**
     * String code: only "1" makes isEnd true and getStatus return 完本. Any other value, null
     * included, counts as not ended.
     */
    private String endState;
    private String latestUpdateTime;
    private int latestChapterId;
    private String latestChapterName;
    /**
     * Read by isLocal, where only the exact value "4" means not local.
     */
    private String copyright;
    private String copyrightName;
    private String copyrightNotes;
    private int chapterCount;
    private int ticketMonthCount;
    private int totalMonthCount;
    private int ticketDayCount;
    private int bladeCount;
    private int rewardAmount;
    private int pvCount;
    private double pvTop;
    private String topStr;
    /**
     * String code read by isShelf; only "1" counts as on the shelf.
     */
    private String isRack;
    /**
     * May be null when never set. getTagList hands back this same list, so changes made by a
     * caller show up here.
     */
    private List<TagItem> tagList;
    private String isAutoSub;
    private String authorPhoto;
    private String authorNotes;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    /**
     * Replaces each ASCII space with whatever StringUtils.halfToFull returns for a single space,
     * so "a b c" has both spaces swapped. Null or empty notes are returned as they are without
     * calling the replace. The stored field itself is never changed.
     */
    public String getNotes() {
        if (!TextUtils.isEmpty(notes)) {
            return notes.replace(" ", StringUtils.halfToFull(" "));
        }
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public int getLatestChapterId() {
        return latestChapterId;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    public String getCopyrightNotes() {
        return copyrightNotes;
    }

    public void setCopyrightNotes(String copyrightNotes) {
        this.copyrightNotes = copyrightNotes;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getTicketMonthCount() {
        return ticketMonthCount;
    }

    public void setTicketMonthCount(int ticketMonthCount) {
        this.ticketMonthCount = ticketMonthCount;
    }

    public int getTotalMonthCount() {
        return totalMonthCount;
    }

    public void setTotalMonthCount(int totalMonthCount) {
        this.totalMonthCount = totalMonthCount;
    }

    public int getTicketDayCount() {
        return ticketDayCount;
    }

    public void setTicketDayCount(int ticketDayCount) {
        this.ticketDayCount = ticketDayCount;
    }

    public int getBladeCount() {
        return bladeCount;
    }

    public void setBladeCount(int bladeCount) {
        this.bladeCount = bladeCount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getPvCount() {
        return pvCount;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public double getPvTop() {
        return pvTop;
    }

    public void setPvTop(double pvTop) {
        this.pvTop = pvTop;
    }

    public String getTopStr() {
        return topStr;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public String getIsRack() {
        return isRack;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public String getIsAutoSub() {
        return isAutoSub;
    }

    public void setIsAutoSub(String isAutoSub) {
        this.isAutoSub = isAutoSub;
    }

    /**
     * Returns 完本 only when endState is exactly "1"; anything else, null included, gives 连载. It
     * uses the same test as isEnd, so the two must change together.
     */
    public String getStatus() {
        if (TextUtils.equals("1", endState)) {
            return "完本";
        } else {
            return "连载";
        }
    }

    public boolean isEnd() {
        return TextUtils.equals("1", endState);
    }

    public boolean isShelf() {
        return TextUtils.equals("1", isRack);
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    public String getAuthorNotes() {
        return authorNotes;
    }

    public void setAuthorNotes(String authorNotes) {
        this.authorNotes = authorNotes;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }
}
