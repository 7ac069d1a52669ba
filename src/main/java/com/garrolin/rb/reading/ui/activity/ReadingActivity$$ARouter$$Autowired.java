/*
 * Fills ReadingActivity's fields from the extras of the Intent that started it, serving as
 * ARouter's injection hook for that activity. inject needs the activity's Intent to be available.
 */
package com.garrolin.rb.reading.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

public class ReadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadingActivity substitute = (ReadingActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    // The chapter extra must be a Serializable of this chapter type, or the cast throws. A missing
    // extra leaves mChapter null.
    substitute.mChapter = (ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean) substitute.getIntent().getSerializableExtra("chapter");
    // When a boolean key is absent, the field keeps its current value; absent string extras become
    // null.
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.mBookName = substitute.getIntent().getStringExtra("bookName");
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.fromWelcome = substitute.getIntent().getBooleanExtra("fromWelcome", substitute.fromWelcome);
  }
}
