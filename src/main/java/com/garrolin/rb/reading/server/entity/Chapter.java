/*
 * Holds one chapter entry: its ids, name, order, word count, price and volume data, plus string
 * flags for whether it costs money and whether it has been bought. The derived checks compare
 * those flags with "1" through TextUtils.equals, so null or any other value counts as false.
 * isLock combines the two flags.
 */
package com.garrolin.rb.reading.server.entity;

import android.text.TextUtils;

public class Chapter {

    private int thirdBookId;
    private int thirdChapterId;
    private String content;
    private int chapterId;
    private String chapterName;
    private int sortNum;
    private int wordCount;
    private String price;
    /**
     * Only "1" makes isPay true.
     */
    private String isFee;
    /**
     * Only "1" makes isSubscribe true.
     */
    private String isBuy;
    private int volumeId;
    private String title;
    private int volumeSortNum;
    private String copyright;
    /**
     * A boolean field named isVolume whose accessors are isVolume and setVolume.
     */
    private boolean isVolume;

    public int getThirdBookId() {
        return thirdBookId;
    }

    public void setThirdBookId(int thirdBookId) {
        this.thirdBookId = thirdBookId;
    }

    public int getThirdChapterId() {
        return thirdChapterId;
    }

    public void setThirdChapterId(int thirdChapterId) {
        this.thirdChapterId = thirdChapterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public boolean isVolume() {
        return isVolume;
    }

    public void setVolume(boolean volume) {
        isVolume = volume;
    }

    public boolean isPay() {
        return TextUtils.equals(isFee, "1");
    }

    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    /**
     * A chapter is locked when it is paid but not bought. isFee "1" with isBuy "0" or null gives
     * true, and isFee "1" with isBuy "1" gives false. A chapter whose isFee is not "1" is never
     * locked.
     */
    public boolean isLock() {
        return !isSubscribe() && isPay();
    }
}
