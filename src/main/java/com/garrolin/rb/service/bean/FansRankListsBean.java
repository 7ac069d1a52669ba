/*
 * Holds one decoded page of a book's fans. DataBean wraps the list, and each FansRankListBean
 * carries a fan's nickname, image url, sex code, fans value, fan level code and name, and VIP and
 * reader level codes. The items have no rank field, so a fan's place comes from their position.
 * With pages of 20, index 0 of the second page is place 21. The same fields appear in
 * GetFansRankByUserBean's RankInfoBean, which adds an explicit rank.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of rank/getFansRankList: one page of a book's fans, highest first.
 */
public class FansRankListsBean extends RbSuccessBean {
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
         * Place is index + 1 within the page, so the list must not be re-sorted or filtered before
         * places are shown. Null when never set.
         */
        private List<FansRankListBean> fansRankList;

        public List<FansRankListBean> getFansRankList() {
            return fansRankList;
        }

        public void setFansRankList(List<FansRankListBean> fansRankList) {
            this.fansRankList = fansRankList;
        }

        public static class FansRankListBean {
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
             * The fan level comes both as a code and as a name. The two are set separately, and
             * nothing here keeps them in step.
             */
            private String fansLevelCode;
            private String fansLevelName;
            /**
             * The VIP and reader levels are code strings, compared by text.
             */
            private String vipLevelCode;
            private String readerLevelCode;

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
             * Being text, the sex code is tested with "1".equals(getSex()), which is null-safe.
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
