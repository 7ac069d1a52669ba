/*
 * Copies the "tagId", "tagName" and "book_type" string extras of the launching intent into the
 * matching fields of the TagDetailActivity passed to inject, after fetching a SerializationService
 * through ARouter.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target; an extra that is missing leaves its
    // field null.
    TagDetailActivity substitute = (TagDetailActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("tagId");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    substitute.bookType = substitute.getIntent().getStringExtra("book_type");
  }
}
