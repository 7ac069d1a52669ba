/*
 * Callbacks for the reading-record list, reading-record add-or-delete and bookshelf add-or-delete.
 * The record list and bookshelf results pair with argument-free Onerrow methods, while
 * AddOrDeleteUserReadRecordReturn has none.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;

/**
 * Description:读书记录
 */

public interface BookHistoryIView extends BaseView {
    void GetUserReadRecordListReturn (ReadHistoryBean readHistoryBean);
    void GetUserReadRecordListOnerrowReturn();

    void AddOrDeleteUserReadRecordReturn(RbSuccessBean success);

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean success);
    void AddOrDeleteBookRackOnerrowReturn();
}
