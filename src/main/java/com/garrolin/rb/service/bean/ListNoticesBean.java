/*
 * Holds a notices response: a String code, a message, a long timestamp and a DataBean whose list
 * holds one ListBean per notice. Each ListBean mixes comment fields, notice text, jump settings
 * and book references in one flat record, and which of them are filled is up to whoever populates
 * it. Getters return the stored references, an unset object field is null and an unset int is 0.
 * Only the two nested classes implement Serializable.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通知
 */

public class ListNoticesBean {

    /**
     * Text status code, compared with equals, since two equal code Strings need not be the same
     * object.
     */
    private String code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData runs, so getData().getList() on an unfilled bean throws
     * NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so a DataBean and its ListBean entries can be serialized
     * without the outer bean.
     */
    public static class DataBean implements Serializable{
        /**
         * Returned as the same list object, so sorting or filtering the result reorders this
         * bean's notices too.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One notice record: its fields do not depend on each other, and no setter checks or
         * adjusts another field.
         */
        public static class ListBean implements Serializable{

            /**
             * Held as a String, so any ordering by it is lexicographic: "10".compareTo("9") is
             * negative.
             */
            private String levelCode;//级别code

            public String getLevelCode() {
                return levelCode;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            /**
             * Stored as a String while commentId below is an int, so matching the two needs a
             * conversion, for example String.valueOf(1205) equals "1205".
             */
            private String topCommentId;  /*顶层commentId*/
            private String connType; /*跳转类型*/
            private String highlightWord; /*评论内容中需要高亮显示的文字*/
            private String oid; /*评论OID*/
            private String noticeType; /*通知分类筛选标签*/
            /**
             * commentId and cmUserId are ints that read 0 when absent, so 0 cannot be told apart
             * from an unset value.
             */
            private int commentId;
            private String commentType;
            private int cmUserId;
            /**
             * nickName is an Object, unlike the String userImgUrl beside it, so display code has
             * to convert it, for example with String.valueOf, which gives "null" for a null value.
             */
            private Object nickName;
            private String userImgUrl;
            private String commentContent;
            /**
             * createTime, actionBeginTime and actionEndTime are Strings: nothing here parses them
             * or checks that the begin time comes before the end time.
             */
            private String createTime;
            private String noticeName;
            private String noticeContent;
            private String statusTag;
            /**
             * isJump, jumpParam, jumpUrl, connUrl and connType are independent Strings; no code
             * here decides which one applies, so the reader of the bean has to choose.
             */
            private String isJump;
            private String jumpParam;
            private String jumpUrl;
            private String resourceName;
            private String authorName;
            private String imgUrl;
            /**
             * showType is free text with no allowed set enforced here, so code that switches on it
             * needs a default branch for values it does not know.
             */
            private String showType;
            private String connUrl;
            /**
             * bookId is an int while chapterId and paragraphIndex are Object, so code combining
             * them reads one int and two values whose runtime type must be checked before casting.
             */
            private int bookId;
            private String bookName;
            private Object chapterId;
            private Object paragraphIndex;
            /**
             * lastCommentContent is an Object whereas commentContent is a String; they are stored
             * separately and neither setter touches the other.
             */
            private Object lastCommentContent;
            private String actionBeginTime;
            private String actionEndTime;

            public String getTopCommentId() {
                return topCommentId;
            }

            public void setTopCommentId(String topCommentId) {
                this.topCommentId = topCommentId;
            }

            public String getConnType() {
                return connType;
            }

            public void setConnType(String connType) {
                this.connType = connType;
            }

            public String getHighlightWord() {
                return highlightWord;
            }

            public void setHighlightWord(String highlightWord) {
                this.highlightWord = highlightWord;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(String noticeType) {
                this.noticeType = noticeType;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public String getCommentType() {
                return commentType;
            }

            public void setCommentType(String commentType) {
                this.commentType = commentType;
            }

            public int getCmUserId() {
                return cmUserId;
            }

            public void setCmUserId(int cmUserId) {
                this.cmUserId = cmUserId;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public String getUserImgUrl() {
                return userImgUrl;
            }

            public void setUserImgUrl(String userImgUrl) {
                this.userImgUrl = userImgUrl;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Object getChapterId() {
                return chapterId;
            }

            public void setChapterId(Object chapterId) {
                this.chapterId = chapterId;
            }

            public Object getParagraphIndex() {
                return paragraphIndex;
            }

            public void setParagraphIndex(Object paragraphIndex) {
                this.paragraphIndex = paragraphIndex;
            }

            public Object getLastCommentContent() {
                return lastCommentContent;
            }

            public void setLastCommentContent(Object lastCommentContent) {
                this.lastCommentContent = lastCommentContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getActionBeginTime() {
                return actionBeginTime;
            }

            public void setActionBeginTime(String actionBeginTime) {
                this.actionBeginTime = actionBeginTime;
            }

            public String getActionEndTime() {
                return actionEndTime;
            }

            public void setActionEndTime(String actionEndTime) {
                this.actionEndTime = actionEndTime;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getStatusTag() {
                return statusTag;
            }

            public void setStatusTag(String statusTag) {
                this.statusTag = statusTag;
            }

            public String getIsJump() {
                return isJump;
            }

            public void setIsJump(String isJump) {
                this.isJump = isJump;
            }

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public String getConnUrl() {
                return connUrl;
            }

            public void setConnUrl(String connUrl) {
                this.connUrl = connUrl;
            }
        }
    }
}
