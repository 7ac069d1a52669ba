package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of upload/oss/image; only the code is read.
 */
public class UpLoadFileBean extends RbSuccessBean {
}
