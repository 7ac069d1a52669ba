/*
 * Copies the "user_id" int extra from the launching intent into CommunityFansActivity.cmUserId, so
 * the fans list and its title know whose followers to show.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFansActivity substitute = (CommunityFansActivity)target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves cmUserId at
    // 0.
    substitute.cmUserId = substitute.getIntent().getIntExtra("user_id", substitute.cmUserId);
  }
}
