/*
 * Holds the decoded rank setup. DataBean carries a banner string and a list of RankConfigListBean,
 * and each rank has its code, name, remark and its own list of CountTypeListBean value and text
 * pairs. Each rank also holds a boolean that the client flips to mark the chosen tab, so the same
 * objects carry both the server's data and the selection state. A caller picks a rank and then one
 * of that rank's count types.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of rank/config/list: the ranks and the periods each can be counted over.
 */
public class ConfigRankConfigListBean extends RbSuccessBean {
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
         * Image url shown above the ranks.
         */
        private String banner;
        /**
         * Ranks in the order they were set, or null when never set. The getter hands out the
         * stored list, so a click flag changed on an item through it stays in this data.
         */
        private List<RankConfigListBean> rankConfigList;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public List<RankConfigListBean> getRankConfigList() {
            return rankConfigList;
        }

        public void setRankConfigList(List<RankConfigListBean> rankConfigList) {
            this.rankConfigList = rankConfigList;
        }

        public static class RankConfigListBean {
            /**
             * rankCode is the identifying code; rankName and remark are free text stored as given.
             */
            private String rankCode;
            private String rankName;
            private String remark;
            /**
             * Each rank has its own list, so the periods on offer can differ from one rank to the
             * next. Null when never set.
             */
            private List<CountTypeListBean> countTypeList;
            /**
             * Selection mark of the tab; not sent by the server.
             */
            private boolean isClickState;

            public String getRankCode() {
                return rankCode;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<CountTypeListBean> getCountTypeList() {
                return countTypeList;
            }

            public void setCountTypeList(List<CountTypeListBean> countTypeList) {
                this.countTypeList = countTypeList;
            }

            /**
             * Every new rank starts with false because Java zero-initialises booleans. Nothing
             * here clears the flag on the other ranks, so keeping a single selected tab is up to
             * the caller. The getter and setter drop the "is" of the field name, which gives the
             * bean property clickState.
             */
            public boolean isClickState() {
                return isClickState;
            }

            public void setClickState(boolean clickState) {
                isClickState = clickState;
            }

            public static class CountTypeListBean {
                /**
                 * Sent as countType.
                 */
                private String value;
                /**
                 * The label paired with value in the same object; nothing else links the two.
                 */
                private String text;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
