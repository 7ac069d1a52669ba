/*
 * Copies the "bookId" and "lastChapter" string extras and the "isEnd" boolean extra from the
 * launching Intent into ReadingEndActivity's fields when inject runs. A missing "isEnd" extra
 * keeps the field's current value.
 */
package com.garrolin.rb.reading.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadingEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadingEndActivity substitute = (ReadingEndActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.lastChapter = substitute.getIntent().getStringExtra("lastChapter");
    substitute.isEnd = substitute.getIntent().getBooleanExtra("isEnd", substitute.isEnd);
  }
}
