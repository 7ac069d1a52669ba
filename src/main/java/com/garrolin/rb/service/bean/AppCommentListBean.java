/*
 * Carries one page of comments together with header data for the screen that lists them. The outer
 * bean holds data, and data holds the book fields (name, author, image, counts), the top-comment
 * fields and the list of BookCommentListBean rows. Which header fields are filled depends on the
 * request: the top-comment fields describe the comment whose replies are listed. Each row carries
 * its own ids, names, text, time, like and reply counts and the isThumb flag, which is a string
 * rather than a boolean.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of comment/getAppCommentList: the book (or the top comment) and one page of comments.
 */
public class AppCommentListBean extends RbSuccessBean {
    /**
     * May be null when the answer has no data; readers go through getData() and check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One object mixes two headers, the book fields (bookName, authorName, imgUrl, commentNum,
     * joinNum) and the top-comment fields, so a reader takes the set that fits the request it
     * made.
     */
    public static class DataBean {
        private String bookName;
        private String authorName;
        private String imgUrl;
        /**
         * Total comment count as a number; it is separate from the size of bookCommentList, which
         * holds only one page.
         */
        private int commentNum;
        /**
         * How many users take part in the book's circle.
         */
        private int joinNum;
        /**
         * nickName, userImgUrl, commentContent, createTime and replyNum describe the top comment
         * when its replies are listed (topCommentId).
         */
        private String nickName;
        /**
         * Avatar URL of the top comment's writer, separate from the book's imgUrl above.
         */
        private String userImgUrl;
        private String commentContent;
        private String createTime;
        /**
         * Reply count of the top comment; each row keeps its own replyNum below.
         */
        private int replyNum;
        /**
         * May be null when the answer carries no list, so callers check it before iterating.
         */
        private List<BookCommentListBean> bookCommentList;

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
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

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this bean as
         * well.
         */
        public List<BookCommentListBean> getBookCommentList() {
            return bookCommentList;
        }

        public void setBookCommentList(List<BookCommentListBean> bookCommentList) {
            this.bookCommentList = bookCommentList;
        }

        /**
         * One row of the page. Its fields reuse the top-comment names (nickName, userImgUrl,
         * commentContent, createTime, replyNum), but here they belong to this row only.
         */
        public static class BookCommentListBean {
            /**
             * commentId is an int while the commenter id oid is a string, so the two kinds of id
             * cannot be compared directly.
             */
            private int commentId;
            /**
             * The commenter's user id.
             */
            private String oid;
            private String nickName;
            /**
             * The name of the user replied to; null for a comment on the book.
             */
            private String lastNickName;
            private String userImgUrl;
            private String commentContent;
            private String createTime;
            /**
             * thumbNum and isThumb are separate fields and nothing here keeps them in step, so
             * code that changes one after a like must change the other too.
             */
            private int thumbNum;
            private int replyNum;
            /**
             * "1" when the user liked the comment.
             */
            private String isThumb;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getLastNickName() {
                return lastNickName;
            }

            public void setLastNickName(String lastNickName) {
                this.lastNickName = lastNickName;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public void setThumbNum(int thumbNum) {
                this.thumbNum = thumbNum;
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
        }
    }
}
