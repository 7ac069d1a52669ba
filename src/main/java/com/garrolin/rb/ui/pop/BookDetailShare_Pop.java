package com.garrolin.rb.ui.pop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.ui.activity.BookDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet of the book detail: WeChat, Moments or QQ share the book with its notes as
 * the description.
 */
public class BookDetailShare_Pop extends BaseFragmentDailog {
    private BookDetailActivity activity;
    private String shareNotes;

    /** For the system, which re-creates a shown dialog; BaseFragmentDailog closes it. */
    public BookDetailShare_Pop() {
    }

    public BookDetailShare_Pop(BookDetailActivity activity, String shareNotes) {
        this.activity = activity;
        this.shareNotes = shareNotes;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.pop_bookdetail_share_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.pBookDetailShare_Layout_Wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.pBookDetailShare_Layout_Circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        view.findViewById(R.id.pBookDetailShare_Layout_QQ).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        view.findViewById(R.id.pBookDetailShare_Txt_Cancel).setOnClickListener(v -> dismiss());
    }

    private void share(SHARE_MEDIA shareMedia) {
        activity.share(shareMedia, shareNotes);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet along the bottom, full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
