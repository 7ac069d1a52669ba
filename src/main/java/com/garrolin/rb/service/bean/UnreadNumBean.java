package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of notice/getUnreadNum; only the code is read.
 */
public class UnreadNumBean extends RbSuccessBean {
}
