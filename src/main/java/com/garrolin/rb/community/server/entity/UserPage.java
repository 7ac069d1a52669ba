/*
 * Holds a user's profile page as returned by userPage, authorPage, getFollow and getFans, mostly
 * as server strings and int counts. Helper methods turn several string codes into booleans or
 * display text. userStatus feeds isBan, isAtt and isFans feed the follow label, sex feeds a gender
 * word, and userRole feeds the author, official and operator checks. Every helper compares with
 * TextUtils.equals, so a null code always falls to the false or default branch.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class UserPage {
    private String nickName;
    private String oid;//用户oid
    private String imgUrl;//头像
    private int cmUserId;
    private String sex;//性别 1男 2女 其他保密
    private String notes;//签名
    private String frame;
    private int medalNum;//勋章数量
    private int attNum;//关注数量
    private int fansNum;//粉丝数量
    private String background;//背景图
    /**
     * Read by isFollow. It is separate from attStatus below, which no helper in this class reads.
     */
    private String isAtt;//是否关注 否 0,是 1
    private String isFans;//是否粉丝 否 0,是 1
    private String vipLevelCode;//VIP code
    private String readerLevelCode;
    private String vipLevelName;//VIP文案
    private String readerLevelName;//阅头文案
    private String userRole;//用户角色 2本书作者 3官号 4管理员
    private String attStatus;
    private int loginUserId;//CM登录后用户ID
    private String roleId;
    private String userStatus;
    private String isLockRack;

    /**
     * True only when userStatus is exactly "2"; null or any other code gives false.
     */
    public boolean isBan() {
        return TextUtils.equals(userStatus, "2");
    }

    public String getIsLockRack() {
        return isLockRack;
    }

    public void setIsLockRack(String isLockRack) {
        this.isLockRack = isLockRack;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * isFollow and isFans read their two flags independently, and getFollowStr combines them.
     */
    public boolean isFollow(){
        return TextUtils.equals(isAtt,"1");
    }

    public boolean isFans(){
        return TextUtils.equals(isFans, "1");
    }

    /**
     * Picks the label from both flags. A fan who is also followed gives "互相关注" (mutual follow),
     * followed without being a fan gives "已关注", and every case where isAtt is not "1" gives "关注",
     * whether the user is a fan or not.
     */
    public String getFollowStr(){
        if (isFans()){
            if (isFollow()){
                return "互相关注";
            }
            return "关注";
        }
        if (isFollow()){
            return "已关注";
        }
        return "关注";
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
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

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public int getAttNum() {
        return attNum;
    }

    public void setAttNum(int attNum) {
        this.attNum = attNum;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Maps sex "1" to "男" and "2" to "女". Null, empty or any other code gives "保密", which matches
     * the field comment that other values are kept private.
     */
    public String getSexString(){
        if (TextUtils.equals(sex,"1")){
            return "男";
        }else if(TextUtils.equals(sex,"2")){
            return "女";
        }
        return "保密";
    }

    /**
     * The three role checks each test one exact userRole code, "2", "3" or "4". A user matches at
     * most one of them, and "1" or null match none.
     */
    public boolean isAuthor(){
        return TextUtils.equals(userRole,"2");
    }

    public boolean isOfficial(){
        return TextUtils.equals(userRole,"3");
    }

    public boolean isOperate(){
        return TextUtils.equals(userRole,"4");
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsAtt() {
        return isAtt;
    }

    public void setIsAtt(String isAtt) {
        this.isAtt = isAtt;
    }

    public String getIsFans() {
        return isFans;
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }
}
