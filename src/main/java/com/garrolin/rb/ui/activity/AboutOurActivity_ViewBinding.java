/*
 * Connects AboutOurActivity's version text view and three clickable views to its field and click
 * methods, and disconnects them in unbind. The constructor looks each view up in the given root
 * and keeps each clickable view in its own field, so unbind can later remove exactly those
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class AboutOurActivity_ViewBinding implements Unbinder {
    private AboutOurActivity target;

    private View view2131230728;
    private View view2131230733;
    private View view2131230737;

    public AboutOurActivity_ViewBinding(AboutOurActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public AboutOurActivity_ViewBinding(final AboutOurActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws, with the quoted description in its message, when the id is absent
        // from the layout or the view is not a TextView.
        target.aAboutOur_Txt_VersionName = Utils.findRequiredViewAsType(source, R.id.aAboutOur_Txt_VersionName, "field 'aAboutOur_Txt_VersionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aAboutOur_Img_Back, "method 'aAboutOur_Img_Back'");
        view2131230728 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
        // double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aAboutOur_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aAboutOur_Txt_PrivateAgreement, "method 'aAboutOur_Txt_PrivateAgreement'");
        view2131230733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aAboutOur_Txt_PrivateAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.aAboutOur_Txt_UserAgreement, "method 'aAboutOur_Txt_UserAgreement'");
        view2131230737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aAboutOur_Txt_UserAgreement();
            }
        });
    }

    @Override
    public void unbind() {
        AboutOurActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of repeating the cleanup on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aAboutOur_Txt_VersionName = null;

        view2131230728.setOnClickListener(null);
        view2131230728 = null;
        view2131230733.setOnClickListener(null);
        view2131230733 = null;
        view2131230737.setOnClickListener(null);
        view2131230737 = null;
    }
}
