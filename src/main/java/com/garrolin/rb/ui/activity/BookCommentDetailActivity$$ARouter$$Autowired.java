/*
 * Copies the six string extras of the Intent that started a BookCommentDetailActivity into the
 * activity's fields of the same names. A missing extra leaves its field null, because
 * getStringExtra returns null for an absent key.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a BookCommentDetailActivity, or this cast throws ClassCastException.
        BookCommentDetailActivity substitute = (BookCommentDetailActivity)target;
        substitute.nextOid = substitute.getIntent().getStringExtra("nextOid");
        substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
        substitute.commentId = substitute.getIntent().getStringExtra("commentId");
        substitute.thumbNum = substitute.getIntent().getStringExtra("thumbNum");
        substitute.isThumb = substitute.getIntent().getStringExtra("isThumb");
        substitute.topCommentId = substitute.getIntent().getStringExtra("topCommentId");
    }
}
