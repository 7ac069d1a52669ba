package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.util.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子 (a post) as the post lists give it.
 */
public class Blog {
    protected int postId;
    protected int cmUserId;
    protected String nickName;
    protected String userImgUrl;
    protected String frame;
    /**
     * "2" when the poster is the author of the book the post is about.
     */
    protected String userRole;
    protected String createTime;
    protected String postContent;
    /**
     * 0 when the post is about no book.
     */
    protected int bookId;
    protected String bookName;
    protected List<TagItem> tagList;
    /**
     * The post's images as a JSON array of {fileUrl, width, height}.
     */
    protected String resourceUrl;
    protected int thumbNum;
    protected int shareNum;
    protected int replyNum;
    /**
     * "1" when the user liked the post.
     */
    protected String isThumb;
    /**
     * "1" when the post is pinned.
     */
    protected String isTop;

    /**
     * Parsed from resourceUrl by getUrls.
     */
    private List<BlogUrl> urls;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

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

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * Never null; a post without tags gives an empty list.
     */
    public List<TagItem> getTagList() {
        if (tagList == null) tagList = new ArrayList<>();
        return tagList;
    }

    /**
     * The images of resourceUrl, parsed again on each call into the same list. Never null; if
     * resourceUrl is empty or fails to parse, the previous contents are kept.
     */
    public List<BlogUrl> getUrls() {
        if (urls == null) urls = new ArrayList<>();
        if (!TextUtils.isEmpty(resourceUrl)) {
            try {
                List<BlogUrl> list = GsonUtil.fromJsonArray(resourceUrl, BlogUrl.class);
                urls.clear();
                urls.addAll(list);
            } catch (Exception ignored) {
            }
        }
        return urls;
    }

    /**
     * Posted by the book's author (userRole "2").
     */
    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public boolean isThumb() {
        return TextUtils.equals(isThumb, "1");
    }

    public boolean isLike() {
        return isThumb();
    }

    public boolean isTop() {
        return TextUtils.equals(isTop, "1");
    }

    /**
     * Counts the user's like in; only this object changes, so the view can update before the server
     * answers.
     */
    public void addThumb() {
        thumbNum++;
        isThumb = "1";
    }

    /**
     * Takes the user's like back, never going below 0.
     */
    public void removeThumb() {
        if (--thumbNum <= 0) {
            thumbNum = 0;
        }
        isThumb = "0";
    }

    public void addShare() {
        shareNum++;
    }
}
