/*
 * Fills BlogTagActivity.tags from the "tags" intent extra by parsing its string into a
 * List<TagItem> with ARouter's SerializationService. BlogTagActivity.initData reads that field, so
 * inject has to run first.
 */
package com.garrolin.rb.community.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.community.server.entity.blog.TagItem;

import java.util.List;

public class BlogTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call. If none is registered, the lookup yields
    // null, the field stays unset and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogTagActivity substitute = (BlogTagActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full List<TagItem> type, so the parser can
      // build TagItem elements rather than untyped ones.
      substitute.tags = (List<TagItem>)serializationService.parseObject(substitute.getIntent().getStringExtra("tags"), new TypeWrapper<List<TagItem>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'tags' in class 'BlogTagActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
