/*
 * Callbacks for the operations message list: a ListNoticesBean on success and a bare call on
 * failure.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ListNoticesBean;

/**
 * @Description: 运营消息
 */
public interface YYMailIView extends BaseView {
    void listNoticesReturn(ListNoticesBean result);
    void listNoticesOnerrowReturn();
}
