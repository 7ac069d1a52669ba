/*
 * Fills TagActivity's firstClassifyName, firstClassify, firstUpdateState and firstOtherState from
 * the same-named string extras of its launching intent when inject runs. An absent extra sets its
 * field to null, and values arrive as strings, so any parsing falls to the activity.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagActivity substitute = (TagActivity)target;
    substitute.firstClassifyName = substitute.getIntent().getStringExtra("firstClassifyName");
    substitute.firstClassify = substitute.getIntent().getStringExtra("firstClassify");
    substitute.firstUpdateState = substitute.getIntent().getStringExtra("firstUpdateState");
    substitute.firstOtherState = substitute.getIntent().getStringExtra("firstOtherState");
  }
}
