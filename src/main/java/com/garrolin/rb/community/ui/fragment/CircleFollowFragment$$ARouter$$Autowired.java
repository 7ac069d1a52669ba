/*
 * Fills a CircleFollowFragment's userId from its arguments bundle under the key "user_id".
 * Bundle.getInt returns 0 when that key is absent. The serialization service is looked up before
 * the field is set.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleFollowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleFollowFragment substitute = (CircleFollowFragment)target;
    substitute.userId = substitute.getArguments().getInt("user_id");
  }
}
