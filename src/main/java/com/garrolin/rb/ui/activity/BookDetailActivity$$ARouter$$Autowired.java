/*
 * Copies the string extras source_page, source_page_title and bookIds from the target activity's
 * launching intent into its fields when inject runs; an absent extra leaves its field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject only accepts a BookDetailActivity target.
    BookDetailActivity substitute = (BookDetailActivity)target;
    substitute.source_page = substitute.getIntent().getStringExtra("source_page");
    substitute.source_page_title = substitute.getIntent().getStringExtra("source_page_title");
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
