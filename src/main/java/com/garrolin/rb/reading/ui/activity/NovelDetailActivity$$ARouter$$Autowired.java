/*
 * Fills NovelDetailActivity's routed fields when ARouter injects it: inject casts the target,
 * looks up the serialization service, and copies the source_page, source_page_title and bookIds
 * string extras from the activity's intent.
 */
package com.garrolin.rb.reading.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelDetailActivity substitute = (NovelDetailActivity)target;
    // Each field is read straight from the intent, so an extra the caller did not put leaves its
    // field null.
    substitute.source_page = substitute.getIntent().getStringExtra("source_page");
    substitute.source_page_title = substitute.getIntent().getStringExtra("source_page_title");
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
