/*
 * Extends TagItem with a follow status and fan and post counts for a topic, overrides the
 * inherited accessors, and prefixes the display name with '#'.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;

public class TagDetail extends TagItem {

  private String attStatus;
  private int fansNum;
  private int postNum;

  public TagDetail(String tagId, String tagName, String imgUrl) {
    super(tagId, tagName, imgUrl);
  }

  /**
   * Moves fansNum by one either way with no lower bound, so removing a follow at 0 gives -1.
   */
  public void addFollow(boolean add) {
    if (add) {
      fansNum++;
    } else {
      fansNum--;
    }
  }

  public String getAttStatus() {
    return attStatus;
  }

  public void setAttStatus(String attStatus) {
    this.attStatus = attStatus;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public void setColor(String color) {
    this.color = color;
  }

  public int getFansNum() {
    return fansNum;
  }

  public void setFansNum(int fansNum) {
    this.fansNum = fansNum;
  }

  /**
   * Adds '#' only to a non-empty name, so "fantasy" becomes "#fantasy", while "" or null is
   * returned unchanged.
   */
  @Override
  public String getFormatName() {
    if (!TextUtils.isEmpty(tagName))
      return "#" + tagName;
    return tagName;
  }

  @Override
  public String getImgUrl() {
    return imgUrl;
  }

  @Override
  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  @Override
  public String getNote() {
    return note;
  }

  @Override
  public void setNote(String note) {
    this.note = note;
  }

  public int getPostNum() {
    return postNum;
  }

  public void setPostNum(int postNum) {
    this.postNum = postNum;
  }

  @Override
  public String getTagId() {
    return tagId;
  }

  @Override
  public void setTagId(String tagId) {
    this.tagId = tagId;
  }

  @Override
  public void setTagName(String tagName) {
    this.tagName = tagName;
  }

  /**
   * Followed only when attStatus is exactly "2".
   */
  public boolean isFollowed() {
    return TextUtils.equals("2", attStatus);
  }
}
