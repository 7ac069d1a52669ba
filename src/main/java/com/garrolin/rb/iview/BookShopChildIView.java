/*
 * Receives one BookShopBean result, or an argument-free Onerrow call, for a bookstore sub-page.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookShopBean;

/**
 * Description:书城 子页面
 */

public interface BookShopChildIView extends BaseView {
    void BookShopReturn(BookShopBean book);
    void BookShopOnerrowReturn();
}
