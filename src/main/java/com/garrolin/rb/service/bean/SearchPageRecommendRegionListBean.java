/*
 * Lists the recommend regions offered as tabs on the search page, each with an id and a name.
 * isClick holds which tab is selected on the same object. A freshly parsed list has every tab
 * unselected, so the caller picks one, for example by setting the first entry to true.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of recommend/getSearchPageRecommendRegionList: the recommend regions of the search page.
 */
public class SearchPageRecommendRegionListBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendRegionListBean> recommendRegionList;

        public List<RecommendRegionListBean> getRecommendRegionList() {
            return recommendRegionList;
        }

        public void setRecommendRegionList(List<RecommendRegionListBean> recommendRegionList) {
            this.recommendRegionList = recommendRegionList;
        }

        public static class RecommendRegionListBean {
            /**
             * regionId is an int and reads 0 if it was never set.
             */
            private int regionId;
            private String name;
            /**
             * Selection mark of the tab; not sent by the server.
             */
            private boolean isClick;

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isClick() {
                return isClick;
            }

            /**
             * Setting one entry to true does not clear the others. Keeping a single selected tab
             * is up to the caller.
             */
            public void setClick(boolean click) {
                isClick = click;
            }
        }
    }
}
