/*
 * Callbacks through which ReadingEndPresenter returns book detail or its failure, the recommended
 * list, and the setAuto outcome via onAutoSubscribeReset and showMessage.
 */
package com.garrolin.rb.reading.ui.view;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

import java.util.List;

public interface ReadingEndView extends BaseView {
    void onBookDetail(BookDetailBean.DataBean.BookBean book);

    void onBookDetailError();

    void onRecommend(List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> book);

    void onAutoSubscribeReset(boolean isAuto);

    void showMessage(String msg);
}
