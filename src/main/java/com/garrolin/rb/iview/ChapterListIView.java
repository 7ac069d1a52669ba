/*
 * Single callback delivering the chapter list as a ChapterListByBookIdBean, with no Onerrow
 * counterpart.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

public interface ChapterListIView extends BaseView {
    void OnChaptersSucc(ChapterListByBookIdBean bean);
}
