/*
 * Copies the bookIds, commentId and WriteTag string extras of the launching intent into
 * CommentBookActivity's fields. inject reads getIntent, so the intent must already be set, and an
 * absent extra becomes null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentBookActivity substitute = (CommentBookActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.WriteTag = substitute.getIntent().getStringExtra("WriteTag");
  }
}
