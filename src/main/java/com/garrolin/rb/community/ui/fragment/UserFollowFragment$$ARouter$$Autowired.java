/*
 * Copies the "user_id" argument into UserFollowFragment.userId when inject is given that fragment.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserFollowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserFollowFragment substitute = (UserFollowFragment)target;
    // getArguments() must be non-null here, and a missing key leaves userId at 0.
    substitute.userId = substitute.getArguments().getInt("user_id");
  }
}
