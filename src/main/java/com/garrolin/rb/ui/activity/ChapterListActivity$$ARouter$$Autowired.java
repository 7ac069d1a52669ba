package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChapterListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target has to be a ChapterListActivity; any other object makes this cast throw
    // ClassCastException.
    ChapterListActivity substitute = (ChapterListActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.coverImg = substitute.getIntent().getStringExtra("coverImg");
    substitute.copyright = substitute.getIntent().getStringExtra("copyright");
    substitute.isRack = substitute.getIntent().getStringExtra("isRack");
  }
}
