/*
 * Second-level library callbacks for the classify list by params and the book list by params. Each
 * is delivered as its bean with an argument-free Onerrow pair; the classify pair matches
 * ClassificationIView's signatures.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;

/**
 * @Description:二级书库
 */

public interface ClassificationTwoIView extends BaseView {
    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean book);
    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();
    void  GetBookListByParamsReturn(BookListByParamsBean book);
    void GetBookListByParamsOnerrowReturn();


}
