/*
 * Callbacks for the bookshelf list, reading time, bookshelf add-or-delete and GetPopByPageType
 * requests. Each success method has an argument-free partner: onShelfError and onReadTimeError for
 * the first two, and OnerrowReturn methods for the rest.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;

/**
 * Description:修复
 */

public interface HomeRepairIView extends BaseView {
    void onShelfSucc(UserBookRackListBean bean);
    void onShelfError();

    void onReadTimeSucc(ReadGetUserReaderTimeBean bean);
    void onReadTimeError();

    void AddOrDeleteBookRackOnerrowReturn();
    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean success);


    void GetPopByPageTypeReturn(GetPopByPageTypeBean gpb);
    void GetPopByPageTypeOnerrowReturn();

}
