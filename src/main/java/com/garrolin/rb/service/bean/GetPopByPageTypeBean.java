/*
 * Holds the pops configured for one page. DataBean wraps the list, and each PopListBean gives an
 * image url, whether and how often the pop shows, whether a tap jumps, and the jump's type and
 * url. Every flag and code is a string, so tests compare text, and a field never set reads null. A
 * caller decides whether to show a pop from isPop and promptFrequency, and on a tap reads isJump
 * before the target fields.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of recommend/getPopByPageType: the pops of a page.
 */
public class GetPopByPageTypeBean extends RbSuccessBean {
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
         * Pops in the order they were set; null when never set.
         */
        private List<PopListBean> popList;

        public List<PopListBean> getPopList() {
            return popList;
        }

        public void setPopList(List<PopListBean> popList) {
            this.popList = popList;
        }

        public static class PopListBean {
            private String imgUrl;
            /**
             * "1" shows the pop every time.
             */
            private String isPop;
            /**
             * How often it shows: "1" always, "2" to "5" once per period.
             */
            private String promptFrequency;
            /**
             * A text flag. Compare it with "1".equals(...) so a null value counts as no jump.
             */
            private String isJump;
            /**
             * Where a tap leads when isJump is "1": "6" the web page connUrl, "7" recharge.
             */
            private String connType;
            /**
             * Plain text url; nothing here checks its form.
             */
            private String connUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIsPop() {
                return isPop;
            }

            public void setIsPop(String isPop) {
                this.isPop = isPop;
            }

            /**
             * Being text, a range test on "2" to "5" needs parsing or an explicit match for each
             * value. Integer.parseInt on null throws.
             */
            public String getPromptFrequency() {
                return promptFrequency;
            }

            public void setPromptFrequency(String promptFrequency) {
                this.promptFrequency = promptFrequency;
            }

            public String getIsJump() {
                return isJump;
            }

            public void setIsJump(String isJump) {
                this.isJump = isJump;
            }

            public String getConnType() {
                return connType;
            }

            public void setConnType(String connType) {
                this.connType = connType;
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
