/*
 * Carries one entry of a book's fans ranking: the user's id, nickname and avatar, a sex code, the
 * fan value, and the fan, VIP and reader level codes plus a fan level name. It has only getters
 * and setters with no checks, so any field may be null or zero exactly as received.
 */
package com.garrolin.rb.reading.server.entity;

/**
 * A fan of a book (rank/getFansRankList, one entry of fansRankList).
 */
public class UserFans {
    private int userId;
    private String nickName;
    private String imgUrl;
    /**
     * "1" male, "2" female.
     */
    private String sex;
    private int fansValue;
    /**
     * The level codes are kept as strings and are not interpreted or compared here.
     */
    private String fansLevelCode;
    private String fansLevelName;
    private String vipLevelCode;
    private String readerLevelCode;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns the raw code. Values other than "1" and "2", including null, pass through unchanged.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getFansValue() {
        return fansValue;
    }

    public void setFansValue(int fansValue) {
        this.fansValue = fansValue;
    }

    public String getFansLevelCode() {
        return fansLevelCode;
    }

    public void setFansLevelCode(String fansLevelCode) {
        this.fansLevelCode = fansLevelCode;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }

    public void setFansLevelName(String fansLevelName) {
        this.fansLevelName = fansLevelName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }
}
