/*
 * Lists the recharge gears a user can pick. Each gear has its price, currency amount, coupon count
 * and label, all as strings. isClickState is local screen state kept on the same object, so a list
 * parsed anew has every gear unselected until the caller sets one again.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of gear/getGearListByUser: the recharge gears.
 */
public class RechargeItemBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The gear list is the only content, and it is null when never set.
     */
    public static class DataBean {
        private List<GearInfoListBean> gearInfoList;

        public List<GearInfoListBean> getGearInfoList() {
            return gearInfoList;
        }

        public void setGearInfoList(List<GearInfoListBean> gearInfoList) {
            this.gearInfoList = gearInfoList;
        }

        public static class GearInfoListBean {
            /**
             * All server values are strings. Any numeric use, such as comparing prices, needs
             * parsing by the caller, which must allow for null or non-numeric text.
             */
            private String gearId;
            private String originalPrice;
            private String currencyCount;
            /**
             * "0" when no coupons come with the gear.
             */
            private String couponCount;
            /**
             * Label on the gear; "" for none.
             */
            private String sign;
            /**
             * Selection mark; not sent by the server.
             */
            private boolean isClickState;

            public String getGearId() {
                return gearId;
            }

            public void setGearId(String gearId) {
                this.gearId = gearId;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(String currencyCount) {
                this.currencyCount = currencyCount;
            }

            public String getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(String couponCount) {
                this.couponCount = couponCount;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public boolean isClickState() {
                return isClickState;
            }

            /**
             * The getter is isClickState and the setter is setClickState, following the bean
             * pattern for a boolean. A fresh object reads false.
             */
            public void setClickState(boolean clickState) {
                isClickState = clickState;
            }
        }
    }
}
