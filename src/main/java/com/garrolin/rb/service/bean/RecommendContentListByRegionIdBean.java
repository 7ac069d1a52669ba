/*
 * Holds one page of entries for a recommend region. Each entry has a content id, the id of the
 * resource it points to, a name, an author, notes and an image. contentId is an Integer and can be
 * null, while resourceId is an int and reads 0 when absent, so the two ids behave differently when
 * missing.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of recommend/getRecommendContentListByRegionId: one page of a region's entries.
 */
public class RecommendContentListByRegionIdBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendContentListBean> recommendContentList;

        public List<RecommendContentListBean> getRecommendContentList() {
            return recommendContentList;
        }

        public void setRecommendContentList(List<RecommendContentListBean> recommendContentList) {
            this.recommendContentList = recommendContentList;
        }

        public static class RecommendContentListBean {
            /**
             * This is a boxed Integer. Unboxing it into an int while it is null throws
             * NullPointerException, so check it before arithmetic, and compare values with equals
             * rather than ==.
             */
            private Integer contentId;
            /**
             * The book id of a book entry.
             */
            private int resourceId;
            private String contentName;
            private String authorName;
            /**
             * notes, authorName and imgUrl are plain strings passed through unchecked, and each
             * may be null.
             */
            private String notes;
            private String imgUrl;

            public Integer getContentId() {
                return contentId;
            }

            public void setContentId(Integer contentId) {
                this.contentId = contentId;
            }

            /**
             * Returns the primitive value, so an entry whose resourceId was never set gives 0.
             */
            public int getResourceId() {
                return resourceId;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public String getContentName() {
                return contentName;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
