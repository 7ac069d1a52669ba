package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of file/upload; only the code is read.
 */
public class FileUploadBean extends RbSuccessBean {
}
