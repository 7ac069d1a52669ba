/*
 * Only the book-list-by-params pair of ClassificationTwoIView: a BookListByParamsBean result or an
 * argument-free Onerrow call.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookListByParamsBean;

/**
 * Description:分类二级
 */
public interface ClassificationTwoNewIView extends BaseView {

    void GetBookListByParamsReturn(BookListByParamsBean book);

    void GetBookListByParamsOnerrowReturn();


}
