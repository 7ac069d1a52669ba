/*
 * Holds a book-shop response as a String code, a message, a long timestamp and a data payload
 * whose list holds recommend regions, each carrying its own list of content entries. Callers walk
 * getData().getRecommendRegionList() and then each region's getRecommendContentList(), and every
 * getter returns the stored object itself. No method validates or copies anything: an object field
 * that was never set stays null and an int field stays 0. The three nested classes implement
 * Serializable, while the outer class does not.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 书城
 */
public class BookShopBean {

    /**
     * Stored as a String, so status checks compare text with equals rather than ==.
     */
    private String code;
    private String msg;
    /**
     * Kept as a raw long that nothing here converts, and it reads 0 when never set.
     */
    private long timestamp;
    /**
     * Null until setData runs, so getData().getRecommendRegionList() throws NullPointerException
     * on a bean whose payload was never filled.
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
     * Static nested, so it can be built without a BookShopBean instance. A serialized DataBean
     * also writes its regions and their content entries, which works as long as the list objects
     * themselves are serializable, since both nested classes implement Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * The getter returns this list itself, so adding or removing regions through it changes
         * this payload.
         */
        private List<RecommendRegionListBean> recommendRegionList;

        public List<RecommendRegionListBean> getRecommendRegionList() {
            return recommendRegionList;
        }

        public void setRecommendRegionList(List<RecommendRegionListBean> recommendRegionList) {
            this.recommendRegionList = recommendRegionList;
        }
        public static class RecommendRegionListBean implements Serializable{

            private int regionId;
            private String name;
            private String icon;
            /**
             * resourceCount and showCount are independent ints: nothing here keeps showCount
             * within resourceCount or matches either one to the size of recommendContentList.
             */
            private int resourceCount;
            private int showCount;
            /**
             * recommendType and styleType are free text with no allowed set enforced here, so code
             * that branches on them has to handle strings it does not know.
             */
            private String recommendType;
            private String styleType;
            private String remark;
            /**
             * Each region holds whatever list was passed to its setter, so two regions share
             * entries only if the same list object was given to both.
             */
            private List<RecommendContentListBean> recommendContentList;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getResourceCount() {
                return resourceCount;
            }

            public void setResourceCount(int resourceCount) {
                this.resourceCount = resourceCount;
            }

            public int getShowCount() {
                return showCount;
            }

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public String getRecommendType() {
                return recommendType;
            }

            public void setRecommendType(String recommendType) {
                this.recommendType = recommendType;
            }

            public String getStyleType() {
                return styleType;
            }

            public void setStyleType(String styleType) {
                this.styleType = styleType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<RecommendContentListBean> getRecommendContentList() {
                return recommendContentList;
            }

            public void setRecommendContentList(List<RecommendContentListBean> recommendContentList) {
                this.recommendContentList = recommendContentList;
            }

            /**
             * Builds a one-line dump by string concatenation, so a null String prints as
             * name='null'. recommendContentList prints through the list's own toString, which
             * calls RecommendContentListBean.toString on each entry, so a region with two entries
             * shows its fields followed by [RecommendContentListBean{...},
             * RecommendContentListBean{...}].
             */
            @Override
            public String toString() {
                return "RecommendRegionListBean{" +
                        "regionId=" + regionId +
                        ", name='" + name + '\'' +
                        ", icon='" + icon + '\'' +
                        ", resourceCount=" + resourceCount +
                        ", showCount=" + showCount +
                        ", recommendType='" + recommendType + '\'' +
                        ", styleType='" + styleType + '\'' +
                        ", remark='" + remark + '\'' +
                        ", recommendContentList=" + recommendContentList +
                        '}';
            }

            /**
             * Deepest level of the tree: one recommended item with ids, text, image links and jump
             * settings, held as plain fields with no checks.
             */
            public static class RecommendContentListBean implements Serializable{

                /**
                 * contentId and resourceId are separate ints that nothing ties together, and both
                 * read 0 when unset.
                 */
                private int contentId;
                private int resourceId;
                private String contentName;
                private String notes;
                private String imgUrl;
                private String connUrl;
                private String blurryImgUrl;
                /**
                 * authorId is a String here, whereas GetSpreadBookBean.AppBookBean keeps authorId
                 * as an int, so matching authors across the two needs a conversion such as
                 * String.valueOf(42) giving "42".
                 */
                private String authorId;
                private String authorName;
                /**
                 * isJump, isRack and the other flag-like fields are Strings rather than booleans,
                 * so tests on them compare text, and null means the field was never set.
                 */
                private String isJump;
                private String connType;
                private String jumpParam;
                private String isRack;
                private String showTag;//标签
                public String getCopyright() {
                    return copyright;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                private String copyright;

                public String getIsRack() {
                    return isRack;
                }

                public void setIsRack(String isRack) {
                    this.isRack = isRack;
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

                public int getContentId() {
                    return contentId;
                }

                public void setContentId(int contentId) {
                    this.contentId = contentId;
                }

                public int getResourceId() {
                    return resourceId;
                }

                public void setResourceId(int resourceId) {
                    this.resourceId = resourceId;
                }

                public String getConnType() {
                    return connType;
                }

                public void setConnType(String connType) {
                    this.connType = connType;
                }

                public String getContentName() {
                    return contentName;
                }

                public void setContentName(String contentName) {
                    this.contentName = contentName;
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

                public String getConnUrl() {
                    return connUrl;
                }

                public void setConnUrl(String connUrl) {
                    this.connUrl = connUrl;
                }

                public String getBlurryImgUrl() {
                    return blurryImgUrl;
                }

                public void setBlurryImgUrl(String blurryImgUrl) {
                    this.blurryImgUrl = blurryImgUrl;
                }

                public String getAuthorId() {
                    return authorId;
                }

                public void setAuthorId(String authorId) {
                    this.authorId = authorId;
                }

                public String getAuthorName() {
                    return authorName;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public String getShowTag() {
                    return showTag;
                }

                public void setShowTag(String showTag) {
                    this.showTag = showTag;
                }

                @Override
                public String toString() {
                    return "RecommendContentListBean{" +
                            "contentId=" + contentId +
                            ", resourceId=" + resourceId +
                            ", contentName='" + contentName + '\'' +
                            ", copyright='" + copyright + '\'' +
                            ", notes='" + notes + '\'' +
                            ", imgUrl='" + imgUrl + '\'' +
                            ", connUrl='" + connUrl + '\'' +
                            ", blurryImgUrl='" + blurryImgUrl + '\'' +
                            ", authorId='" + authorId + '\'' +
                            ", authorName='" + authorName + '\'' +
                            ", isJump='" + isJump + '\'' +
                            ", connType='" + connType + '\'' +
                            ", jumpParam='" + jumpParam + '\'' +
                            ", isRack='" + isRack + '\'' +
                            ", showTag='" + showTag + '\'' +
                            '}';
                }
            }
        }
    }
}
