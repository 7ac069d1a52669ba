/*
 * Copies the "tagId" string extra of the launching intent into TagDetailActivity.tagId when
 * ARouter runs field injection, after fetching a SerializationService through ARouter navigation.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other kind of object.
    TagDetailActivity substitute = (TagDetailActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("tagId");
  }
}
