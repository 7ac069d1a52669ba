/*
 * Holds the detail of one post by extending Blog with a mute flag and a list of BlogComment
 * entries. It overrides Blog's accessors and counter methods to read and write fields that are not
 * declared here, so they come from Blog. The like and share counters are changed in place on this
 * object.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogComment;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

public class BlogDetail extends Blog {

  /**
   * Kept as the server's string, and nothing in this class interprets it.
   */
  private String isMute;// 是否被禁言
  /**
   * The comments delivered with the detail, which the setter stores as the given reference, so
   * null stays null.
   */
  private List<BlogComment> list;

  public String getIsMute() {
    return isMute;
  }

  public void setIsMute(String isMute) {
    this.isMute = isMute;
  }

  public List<BlogComment> getList() {
    return list;
  }

  public void setList(List<BlogComment> list) {
    this.list = list;
  }

  /**
   * True only when userRole equals "2", so a null role gives false.
   */
  public boolean isAuthor() {
    return TextUtils.equals(userRole, "2");
  }

  /**
   * Returns true only for "1", so null or any other value counts as not liked.
   */
  @Override
  public boolean isLike() {
    return TextUtils.equals(isThumb, "1");
  }

  /**
   * Changes the count and the flag together so that isLike and getThumbNum agree. Nothing checks
   * for an existing like, so two calls add two.
   */
  @Override
  public void addThumb() {
    thumbNum++;
    isThumb = "1";
  }

  /**
   * Decrements first and then clamps, so from 0 the count drops to -1 and is reset to 0. The flag
   * becomes "0" in every case.
   */
  @Override
  public void removeThumb() {
    if (--thumbNum <= 0) {
      thumbNum = 0;
    }
    isThumb = "0";
  }

  /**
   * Only increments the count, and no method here decrements it.
   */
  @Override
  public void addShare() {
    shareNum++;
  }

  @Override
  public int getReplyNum() {
    return replyNum;
  }

  @Override
  public void setReplyNum(int replyNum) {
    this.replyNum = replyNum;
  }

  @Override
  public String getResourceUrl() {
    return resourceUrl;
  }

  @Override
  public void setResourceUrl(String resourceUrl) {
    this.resourceUrl = resourceUrl;
  }

  @Override
  public String getAttStatus() {
    return attStatus;
  }

  @Override
  public String getCreateTime() {
    return createTime;
  }

  @Override
  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  @Override
  public void setAttStatus(String attStatus) {
    this.attStatus = attStatus;
  }

  @Override
  public int getPostId() {
    return postId;
  }

  @Override
  public void setPostId(int postId) {
    this.postId = postId;
  }

  @Override
  public int getShareNum() {
    return shareNum;
  }

  @Override
  public void setShareNum(int shareNum) {
    this.shareNum = shareNum;
  }

  @Override
  public int getThumbNum() {
    return thumbNum;
  }

  @Override
  public void setThumbNum(int thumbNum) {
    this.thumbNum = thumbNum;
  }

  @Override
  public String getIsThumb() {
    return isThumb;
  }

  @Override
  public void setIsThumb(String isThumb) {
    this.isThumb = isThumb;
  }

  @Override
  public List<TagItem> getTagList() {
    return tagList;
  }

  @Override
  public void setTagList(List<TagItem> tagList) {
    this.tagList = tagList;
  }

  @Override
  public String getResourceType() {
    return resourceType;
  }

  @Override
  public void setResourceType(String resourceType) {
    this.resourceType = resourceType;
  }

  @Override
  public String getUserRole() {
    return userRole;
  }

  @Override
  public void setUserRole(String userRole) {
    this.userRole = userRole;
  }

  @Override
  public int getCmUserId() {
    return cmUserId;
  }

  @Override
  public void setCmUserId(int cmUserId) {
    this.cmUserId = cmUserId;
  }

  @Override
  public String getNickName() {
    return nickName;
  }

  @Override
  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  @Override
  public String getFrame() {
    return frame;
  }

  @Override
  public void setFrame(String frame) {
    this.frame = frame;
  }

  @Override
  public String getLevelCode() {
    return levelCode;
  }

  @Override
  public void setLevelCode(String levelCode) {
    this.levelCode = levelCode;
  }

  @Override
  public String getUserImgUrl() {
    return userImgUrl;
  }

  @Override
  public void setUserImgUrl(String userImgUrl) {
    this.userImgUrl = userImgUrl;
  }

  @Override
  public int getBookId() {
    return bookId;
  }

  @Override
  public void setBookId(int bookId) {
    this.bookId = bookId;
  }

  @Override
  public String getPostContent() {
    return postContent;
  }

  @Override
  public void setPostContent(String postContent) {
    this.postContent = postContent;
  }

  @Override
  public String getBookName() {
    return bookName;
  }

  @Override
  public void setBookName(String bookName) {
    this.bookName = bookName;
  }
}
