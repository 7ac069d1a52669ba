/*
 * The constructor looks up three input views and two clickable views in the given root. It keeps
 * the clickable ones so that unbind can detach their listeners and release the activity.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

/**
 * Connects FeedbackActivity's two inputs, its length counter and its back and submit clicks to the
 * layout. unbind undoes it.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewBack;
    private View viewAdd;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no root given, the activity window's decor view is searched, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a renamed id fails here rather than later.
        target.aFeedback_Edt_Txt = Utils.findRequiredViewAsType(source, R.id.aFeedback_Edt_Txt, "field 'aFeedback_Edt_Txt'", EditText.class);
        target.aFeedback_Txt_Now = Utils.findRequiredViewAsType(source, R.id.aFeedback_Txt_Now, "field 'aFeedback_Txt_Now'", TextView.class);
        target.aFeedback_Edt_TxtPhone = Utils.findRequiredViewAsType(source, R.id.aFeedback_Edt_TxtPhone, "field 'aFeedback_Edt_TxtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.aFeedback_Img_Back, "method 'aFeedback_Img_Back'");
        viewBack = view;
        // Debounced: a repeat tap arriving before the first one is handled is dropped, so back or
        // submit does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aFeedback_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aFeedback_Layout_Add, "method 'aFeedback_Layout_Add'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aFeedback_Layout_Add();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind fails loudly instead of clearing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aFeedback_Edt_Txt = null;
        target.aFeedback_Txt_Now = null;
        target.aFeedback_Edt_TxtPhone = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
