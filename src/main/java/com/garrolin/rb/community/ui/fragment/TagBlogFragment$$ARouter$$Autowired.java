/*
 * Fills TagBlogFragment's routed fields: inject casts the target to TagBlogFragment, fetches
 * ARouter's SerializationService, then copies the "tagId" string from the fragment's arguments
 * bundle into its tagId field.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagBlogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagBlogFragment substitute = (TagBlogFragment)target;
    substitute.tagId = substitute.getArguments().getString("tagId");
  }
}
