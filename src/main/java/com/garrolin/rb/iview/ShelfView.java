/*
 * Bookshelf callbacks for four requests: the shelf's book list, the user's reading time, the
 * removal of books and the page popup. Each has a success and a failure call. The shelf and
 * reading-time successes receive inner data, the list and the DataBean, rather than whole beans.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;

import java.util.List;

/**
 * @Description: 书架
 */
public interface ShelfView extends BaseView {
    void onShelfSucc(List<UserBookRackListBean.DataBean.BookRackListBean> list);
    void onShelfError();

    void onReadTimeSucc(ReadGetUserReaderTimeBean.DataBean data);
    void onReadTimeError();

    void onRemoveSucc();
    void onRemoveError();

    void GetPopByPageTypeReturn(GetPopByPageTypeBean result);
    void GetPopByPageTypeOnerrowReturn();
}
