package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of order/recharge: the new order.
 */
public class RbOrderRechargeBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RechargeVoBean rechargeVo;

        public RechargeVoBean getRechargeVo() {
            return rechargeVo;
        }

        public void setRechargeVo(RechargeVoBean rechargeVo) {
            this.rechargeVo = rechargeVo;
        }

        public static class RechargeVoBean {
            private String orderNo;
            /**
             * What the pay channel needs: the Alipay order string, or for WeChat a JSON object
             * (partnerid, prepayid, package, noncestr, timestamp, sign).
             */
            private String orderInfo;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
            }
        }
    }
}
