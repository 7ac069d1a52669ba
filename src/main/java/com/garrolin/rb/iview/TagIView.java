/*
 * Callbacks for a tag's book list: the BookListByParamsBean on success and a bare call on failure.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookListByParamsBean;

/**
 * @Description: 标签书单
 */
public interface TagIView extends BaseView {
    void GetBookListByParamsReturn(BookListByParamsBean result);
    void GetBookListByParamsOnerrowReturn();
}
