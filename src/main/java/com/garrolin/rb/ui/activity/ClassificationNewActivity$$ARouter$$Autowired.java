/*
 * Copies the rankCode, countType and classifyId string extras from ClassificationNewActivity's
 * launching Intent into its same-named fields when ARouter injects it. An absent extra yields
 * null, which that activity treats as the first rank, that rank's first count type and no
 * classify.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassificationNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassificationNewActivity substitute = (ClassificationNewActivity)target;
    substitute.rankCode = substitute.getIntent().getStringExtra("rankCode");
    substitute.countType = substitute.getIntent().getStringExtra("countType");
    substitute.classifyId = substitute.getIntent().getStringExtra("classifyId");
  }
}
