/*
 * Fills PublishActivity's fromTag field with the "fromTag" serializable extra of the Intent that
 * started it, cast to TagItem. inject must run on the activity before fromTag is read, and the
 * field stays null when the extra is absent.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.community.server.entity.blog.TagItem;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    substitute.fromTag = (TagItem) substitute.getIntent().getSerializableExtra("fromTag");
  }
}
