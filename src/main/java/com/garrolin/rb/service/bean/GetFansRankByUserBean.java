/*
 * Holds the caller's own entry in a book's fan ranking. DataBean wraps one RankInfoBean with the
 * same fan fields as FansRankListsBean's items plus a rank number. Because the entry carries its
 * rank itself, it does not depend on where it sits in a paged list. Values are stored and returned
 * as given, with no checks.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of rank/getFansRankByUser: the user's own place among the book's fans.
 */
public class GetFansRankByUserBean extends RbSuccessBean {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single object rather than a list; null when never set.
         */
        private RankInfoBean rankInfo;

        public RankInfoBean getRankInfo() {
            return rankInfo;
        }

        public void setRankInfo(RankInfoBean rankInfo) {
            this.rankInfo = rankInfo;
        }

        public static class RankInfoBean {
            /**
             * 0 when the user is not ranked.
             */
            private int rank;
            private String nickName;
            private String imgUrl;
            /**
             * "1" male, "2" female.
             */
            private String sex;
            /**
             * Plain int that reads 0 when never set.
             */
            private int fansValue;
            /**
             * The level comes both as a code and as a name, each set separately and not kept in
             * step here.
             */
            private String fansLevelCode;
            private String fansLevelName;
            /**
             * The VIP and reader levels are code strings, so compare them by text.
             */
            private String vipLevelCode;
            private String readerLevelCode;

            /**
             * An int field never set also reads 0, so a missing rank and the unranked case read
             * the same.
             */
            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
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
             * Test with "1".equals(getSex()), which gives false on null instead of throwing.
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
    }
}
