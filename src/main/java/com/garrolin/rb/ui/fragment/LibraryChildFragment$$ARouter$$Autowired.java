/*
 * Copies the route arguments "channel", "channelName", "index" and "page" from the fragment's
 * argument Bundle into its matching fields when inject is called.
 */
package com.garrolin.rb.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LibraryChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LibraryChildFragment substitute = (LibraryChildFragment)target;
    // getArguments() must be non-null here; a missing int key reads as 0 and a missing string key
    // as null.
    substitute.channel = substitute.getArguments().getInt("channel");
    substitute.channelName = substitute.getArguments().getString("channelName");
    substitute.index = substitute.getArguments().getInt("index");
    substitute.page = substitute.getArguments().getString("page");
  }
}
