/*
 * Models a comment list payload. The outer object holds code, msg and timestamp around a DataBean,
 * which holds a total count and a list of ParaComment entries. ParaComment keeps each comment's
 * ids, text, commenter and last-user fields as plain values. It also derives booleans from string
 * flags, so callers read fromAuthor and isThumb instead of comparing strings themselves.
 * resetThumb changes the thumb flag and thumbNum together, so the count stays in step with the
 * flag after a local toggle. DataBean and ParaComment implement Serializable; the outer class does
 * not.
 */
package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ParagraphCommListBean {

    private String code;
    private String msg;
    private long timestamp;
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

    public static class DataBean implements Serializable{

        /**
         * Stored as given and not derived from list; nothing here checks that it equals
         * list.size().
         */
        private int total;
        private List<ParaComment> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, possibly null, so changes made through it change this
         * bean.
         */
        public List<ParaComment> getList() {
            return list;
        }

        public void setList(List<ParaComment> list) {
            this.list = list;
        }

        public static class ParaComment implements Serializable{

            private int commentId;
            private String oid;
            private String commentContent;
            private int cmUserId;
            private String nickName;
            private String userImgUrl;
            private int lastUserId;
            private String lastNickName;
            private String userRole; // "2" 表示作者
            private int replyNum;
            private int thumbNum;
            private String createTime;
            /**
             * Thumb state as a string flag: only "1" reads as thumbed, and any other value, null
             * included, reads as not thumbed.
             */
            private String isThumb;
            private String frame;//头像框

            /**
             * TextUtils.equals handles null, so an unset userRole gives false rather than an
             * exception.
             */
            public boolean fromAuthor() {
                return TextUtils.equals(userRole, "2");
            }

            /**
             * Renders the int id in decimal, for example 42 becomes "42"; an id that was never set
             * gives "0".
             */
            public String getCommentIdString() {
                return String.valueOf(commentId);
            }

            public int getCommentId() {
                return commentId;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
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

            public int getLastUserId() {
                return lastUserId;
            }

            public void setLastUserId(int lastUserId) {
                this.lastUserId = lastUserId;
            }

            public String getLastNickName() {
                return lastNickName;
            }

            public void setLastNickName(String lastNickName) {
                this.lastNickName = lastNickName;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public void setThumbNum(int thumbNum) {
                this.thumbNum = thumbNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIsThumb() {
                return isThumb;
            }

            public void setIsThumb(String isThumb) {
                this.isThumb = isThumb;
            }

            public boolean isThumb() {
                return TextUtils.equals(isThumb, "1");
            }

            /**
             * Flips the flag and moves the count by one. With "1" and thumbNum 5 the result is "0"
             * and 4; with "0" or null and 5 it is "1" and 6. No lower bound is applied, so "1"
             * with thumbNum 0 becomes "0" with -1.
             */
            public void resetThumb() {
                if (TextUtils.equals("1", isThumb)) {
                    isThumb = "0";
                    thumbNum--;
                } else {
                    isThumb = "1";
                    thumbNum++;
                }
            }

            public String getFrame() {
                return frame;
            }

            public void setFrame(String frame) {
                this.frame = frame;
            }
        }
    }
}
