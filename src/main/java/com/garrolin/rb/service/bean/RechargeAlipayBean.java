package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of order/getOrderStatus; a "200" code means the order is paid.
 */
public class RechargeAlipayBean extends RbSuccessBean {
}
