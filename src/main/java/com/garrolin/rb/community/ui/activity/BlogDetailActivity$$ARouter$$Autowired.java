/*
 * Copies the intent extras postId, scroll, fromNotice, commentId and levelCode into the matching
 * fields of the BlogDetailActivity passed to inject.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlogDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogDetailActivity substitute = (BlogDetailActivity)target;
    // The int and boolean extras fall back to the field's current value, so a missing extra leaves
    // it unchanged; the two string fields become null when their extras are absent.
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.needScroll = substitute.getIntent().getBooleanExtra("scroll", substitute.needScroll);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.levelCode = substitute.getIntent().getStringExtra("levelCode");
  }
}
