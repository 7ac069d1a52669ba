/*
 * Holds a user record: identity, nickname and image, organisation, VIP and reader level codes with
 * names, counters, audit fields and a received flag. Several fields are typed Object, so any
 * assigned value is kept without conversion, and callers must check its runtime type before use.
 * isReceive() turns the string flag into a boolean, while getIsReceive returns the raw string.
 */
package com.garrolin.rb.server.entity;

import android.text.TextUtils;

public class User {

    private String oid;
    private String cmUserId;
    /**
     * Typed Object, like platForm, isDelete, the update fields and version; nothing here
     * constrains the type, so a reader may get any type or null.
     */
    private Object deviceNo;
    private String nickName;
    private String imgUrl;
    private Object platForm;
    private String orgCode;
    private String orgName;
    private String sex;
    private String channel;
    private String weskit;
    private String createTime;
    private Object isDelete;
    private Object updateUserId;
    private Object updateUserBy;
    private Object updateTime;
    private String notes;
    private Object version;
    private String vipLevelCode;
    private String vipLevelName;
    private String readerLevelCode;
    private String readerLevelName;
    /**
     * Primitive ints default to 0 when never set, so a zero total cannot be told apart from a
     * missing one.
     */
    private int totalRecharge;
    private int pointsCount;

    private String isReceive;// 0 未领取 1 已领取

    private String frame; //头像框

    public String getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    /**
     * Returns the stored Object as it is; check with instanceof before casting, since a wrong cast
     * throws ClassCastException.
     */
    public Object getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(Object deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Stored exactly as given, including null or an empty string.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getPlatForm() {
        return platForm;
    }

    public void setPlatForm(Object platForm) {
        this.platForm = platForm;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getWeskit() {
        return weskit;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * This Object-typed flag has no boolean helper, unlike isReceive, so callers must interpret it
     * themselves.
     */
    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getUpdateUserBy() {
        return updateUserBy;
    }

    public void setUpdateUserBy(Object updateUserBy) {
        this.updateUserBy = updateUserBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Typed Object; the stored reference itself is returned.
     */
    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    /**
     * Held as an int, so it cannot represent totals beyond Integer.MAX_VALUE, and adding to it
     * past that limit wraps around to a negative number.
     */
    public int getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(int totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Raw flag value, which may be null; isReceive() gives the yes/no check.
     */
    public String getIsReceive() {
        return isReceive;
    }

    /**
     * Exact match on "1": null, "0" or any other string gives false, so a missing flag reads as
     * not received.
     */
    public boolean isReceive() {
        return TextUtils.equals(isReceive, "1");
    }

    /**
     * Stores the string unchanged; isReceive() evaluates it again on each call, so a value such as
     * "true" still reads as false.
     */
    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
