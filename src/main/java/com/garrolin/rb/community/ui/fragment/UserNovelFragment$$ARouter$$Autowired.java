/*
 * Copies the routing arguments into a UserNovelFragment: inject casts the target, reads the
 * "authorId" string from its arguments Bundle and stores it in authorId, which the fragment then
 * passes to its presenter.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserNovelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserNovelFragment substitute = (UserNovelFragment)target;
    // The fragment must already hold an arguments Bundle, and Bundle.getString yields null when
    // the "authorId" key is absent.
    substitute.authorId = substitute.getArguments().getString("authorId");
  }
}
