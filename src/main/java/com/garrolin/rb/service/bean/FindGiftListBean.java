/*
 * Holds the decoded list of gifts. DataBean wraps the list, and each GiftItem gives the gift's id,
 * name, image url, price and ticket count. Each item also holds a selection flag that the client
 * sets. That flag lives in the same objects the server's data fills, so a newly decoded list
 * starts every flag at false again.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of gift/findGiftList.
 */
public class FindGiftListBean extends RbSuccessBean {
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
         * Null when never set. The getter hands out the stored list itself, so a flag set on an
         * item through it changes the held data.
         */
        private List<GiftItem> list;

        public List<GiftItem> getList() {
            return list;
        }

        public void setList(List<GiftItem> list) {
            this.list = list;
        }

        public static class GiftItem {
            /**
             * giftId and price are plain ints that read 0 when never set.
             */
            private int giftId;
            private String giftName;
            /**
             * The image url is stored as given, with no check on its form.
             */
            private String imgUrl;
            private int price;
            /**
             * Monthly tickets given with the gift.
             */
            private int ticketCount;
            /**
             * Selection mark; not sent by the server.
             */
            private boolean isClickState;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getTicketCount() {
                return ticketCount;
            }

            public void setTicketCount(int ticketCount) {
                this.ticketCount = ticketCount;
            }

            /**
             * Starts false on each new item. Nothing here clears the flag on the other items, so
             * keeping a single choice is up to the caller. The accessors drop the "is", which
             * gives the bean property clickState.
             */
            public boolean isClickState() {
                return isClickState;
            }

            public void setClickState(boolean clickState) {
                isClickState = clickState;
            }
        }
    }
}
