package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of chapter/preloadChapterContent; only the code is read.
 */
public class PerLoadChapterContentBean extends RbSuccessBean {
}
