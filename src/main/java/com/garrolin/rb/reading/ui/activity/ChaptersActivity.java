/*
 * Chapter list screen built on the MVP base activity with ChapterListPresenter: it supplies
 * activity_chapters as its layout and receives a book's chapter list through the OnChaptersSucc
 * view callback.
 */
package com.garrolin.rb.reading.ui.activity;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.ChapterListIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.ChapterListPresenter;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

/**
 * 描述：章节列表
 */
public class ChaptersActivity extends BaseMvpActivity<ChapterListPresenter> implements ChapterListIView{
    @Override
    public int getLayoutId() {
        return R.layout.activity_chapters;
    }

    @Override
    public void afterViews() {

    }

    @Override
    public void OnChaptersSucc(ChapterListByBookIdBean bean) {

    }
}
