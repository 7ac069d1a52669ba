/*
 * Copies the routing arguments into a UserShellFragment: inject casts the target, reads the
 * "userId" int from its arguments Bundle and stores it in userId, which the fragment sends with
 * every page request.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserShellFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserShellFragment substitute = (UserShellFragment)target;
    // Bundle.getInt returns 0 when the key is absent, so a missing argument arrives as user 0 and
    // not as an error.
    substitute.userId = substitute.getArguments().getInt("userId");
  }
}
