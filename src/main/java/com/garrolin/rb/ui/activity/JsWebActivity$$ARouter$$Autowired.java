package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the htmlurl, isShowTab and webTag extras from the launching intent into the activity. An
 * absent extra sets that field to null.
 */
public class JsWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JsWebActivity substitute = (JsWebActivity)target;
    substitute.htmlurl = substitute.getIntent().getStringExtra("htmlurl");
    substitute.isShowTab = substitute.getIntent().getStringExtra("isShowTab");
    substitute.webTag = substitute.getIntent().getStringExtra("webTag");
  }
}
