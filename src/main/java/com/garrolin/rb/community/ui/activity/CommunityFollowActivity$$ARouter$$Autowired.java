/*
 * Copies the "user_id" int extra from the launching intent into CommunityFollowActivity.user_id,
 * and keeps the field's current value when the extra is absent.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityFollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFollowActivity substitute = (CommunityFollowActivity)target;
    // The id read here is later passed on to both tab fragments.
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
  }
}
