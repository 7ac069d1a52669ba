/*
 * Holds one comment or reply on a post as the server sends it, with the replies to a comment
 * nested in list as objects of the same type. Most members are plain getters and setters. The rest
 * turn string flags into booleans by exact comparison: "2" for the author role, "3" for an
 * in-floor reply, and "1" for pinned and for liked. getUrls parses the image JSON in resourceUrl
 * into urls on demand. addThumb and removeThumb change the like count and the liked flag together
 * when the user likes or unlikes.
 */
package com.garrolin.rb.community.server.entity.blog;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.BlogUrl;
import com.garrolin.rb.util.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论和回复实体类
 */
public class BlogComment {
    private int replyId;    // 评论或回复 id
    private String replyContent;    // 评论或回复内容
    private int cmUserId;   // 用户 id
    private String userImgUrl;  // 用户头像
    private String nickName;    // 用户昵称
    private String lastNickName; // 二级评论回复昵称
    private String userRole;    // 用户角色(2=作者)
    private int thumbNum;   // 点赞数(评论的点赞数)
    private String isTop;   // 是否置顶
    private List<BlogComment> list;   //	回复列表(评论对应的回复列表)
    private int replyNum;   //	回复总数
    private int restNum;    // 	剩余回复数
    /**
     * Starts as true, and only setShowExact changes it here; no other field is derived from it.
     */
    private boolean showExact = true;
    private int levelId;    // 评论等级 Id
    private String createTime;  // 创建时间
    private String resourceType;    //	图片类型
    private String resourceUrl; //	图片资源(JSON 数组)
    private String levelCode;    //	等级类型(3=楼内回复)
    private String isPoster;    //	是否是我的发布
    private String frame;   //	头像框
    private String isThumb; //	是否点过赞(1=是)
    /**
     * Filled by getUrls from resourceUrl rather than set directly; getUrls never hands out null.
     */
    private List<BlogUrl> urls;

    public boolean isShowExact() {
        return showExact;
    }

    public void setShowExact(boolean showExact) {
        this.showExact = showExact;
    }

    /**
     * Exact match against "2", so a null or any other role gives false; fromAuthor runs the same
     * test.
     */
    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    /**
     * Makes the list on first use, then reparses resourceUrl as a JSON array of BlogUrl on every
     * call while that string is non-empty. The same list instance is returned each time, so a
     * caller holding it sees later refills.
     */
    public List<BlogUrl> getUrls() {
        if (urls == null) urls = new ArrayList<>();
        if (!TextUtils.isEmpty(resourceUrl)) {
            try {
                List<BlogUrl> list = GsonUtil.fromJsonArray(resourceUrl, BlogUrl.class);
                // The list is cleared only after the parse has succeeded. If the parse throws, the
                // exception is dropped and the list keeps its earlier contents, which may be empty
                // or an older parse.
                urls.clear();
                urls.addAll(list);
            } catch (Exception ignored) {
            }
        }
        return urls;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * True only when levelCode is exactly "3"; null or any other code gives false.
     */
    public boolean isSecondComment() {
        return TextUtils.equals(levelCode, "3");
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    /**
     * Reads isThumb, where "1" means liked; anything else, including null, counts as not liked.
     */
    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * Compares the raw isTop string with "1"; getIsTop still returns the string itself.
     */
    public boolean isTop() {
        return TextUtils.equals(isTop, "1");
    }

    /**
     * Returns the field as stored, so it can be null; unlike getUrls, there is no empty-list
     * fallback.
     */
    public List<BlogComment> getList() {
        return list;
    }

    public void setList(List<BlogComment> list) {
        this.list = list;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getIsPoster() {
        return isPoster;
    }

    public void setIsPoster(String isPoster) {
        this.isPoster = isPoster;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    /**
     * Local update with no guard against repeats: a count of 4 becomes 5, and a second call would
     * make it 6.
     */
    public void addThumb() {
        thumbNum = thumbNum + 1;
        isThumb = "1";
    }

    /**
     * Clamps at zero, so 5 becomes 4 but 0 stays 0 rather than -1; setting isThumb to "0" makes
     * isLike false.
     */
    public void removeThumb() {
        thumbNum = thumbNum - 1;
        if (thumbNum <= 0) thumbNum = 0;
        isThumb = "0";
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    @Override
    public String toString() {
        // The list entry prints each nested reply through its own toString, and urls prints the
        // cached list without reparsing.
        return "BlogComment{" +
                "replyId=" + replyId +
                ", replyContent='" + replyContent + '\'' +
                ", cmUserId=" + cmUserId +
                ", userImgUrl='" + userImgUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", lastNickName='" + lastNickName + '\'' +
                ", userRole='" + userRole + '\'' +
                ", thumbNum=" + thumbNum +
                ", isTop='" + isTop + '\'' +
                ", list=" + list +
                ", replyNum=" + replyNum +
                ", restNum=" + restNum +
                ", showExact=" + showExact +
                ", levelId=" + levelId +
                ", createTime='" + createTime + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", resourceUrl='" + resourceUrl + '\'' +
                ", levelCode='" + levelCode + '\'' +
                ", isPoster='" + isPoster + '\'' +
                ", frame='" + frame + '\'' +
                ", isThumb='" + isThumb + '\'' +
                ", urls=" + urls +
                '}';
    }
}
