/*
 * Connects AccountSecurityActivity's four account text views and five clickable views to its
 * fields and click methods, and disconnects them in unbind. Each clickable view is kept in its own
 * field after its listener is set, and unbind clears exactly those listeners later. Every lookup
 * is required, so the activity's layout must already hold each id when this binding is created.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    private View view2131230784;
    private View view2131230808;
    private View view2131230813;
    private View view2131230809;
    private View view2131230806;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // Each field lookup throws, with the quoted text in its message, when the id is missing or
        // the view is not a TextView; because the fields are looked up first, such a failure
        // leaves no listener set.
        target.aEditMaterals_Txt_XiYueNum = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_XiYueNum, "field 'aEditMaterals_Txt_XiYueNum'", TextView.class);
        target.aEditMaterals_Txt_Wecat = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_Wecat, "field 'aEditMaterals_Txt_Wecat'", TextView.class);
        target.aEditMaterals_Txt_Phone = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_Phone, "field 'aEditMaterals_Txt_Phone'", TextView.class);
        target.aEditMaterals_Txt_QQ = Utils.findRequiredViewAsType(source, R.id.aEditMaterals_Txt_QQ, "field 'aEditMaterals_Txt_QQ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aAccountSecurity_Img_Back, "method 'aAccountSecurity_Img_Back'");
        view2131230784 = view;
        // Clicks go through DebouncingOnClickListener, so a quick second tap is ignored; for back,
        // this stops finish from being called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aAccountSecurity_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Phone, "method 'aEditMaterals_Layout_Phone'");
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aEditMaterals_Layout_Phone();
            }
        });
        // Clicks call the activity's public methods directly, so renaming one of those methods
        // also means changing the call here.
        view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Wecat, "method 'aEditMaterals_Layout_Wecat'");
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aEditMaterals_Layout_Wecat();
            }
        });
        view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_QQ, "method 'aEditMaterals_Layout_QQ'");
        view2131230809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aEditMaterals_Layout_QQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.aEditMaterals_Layout_Cancellation, "method 'aEditMaterals_Layout_Cancellation'");
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aEditMaterals_Layout_Cancellation();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aEditMaterals_Txt_XiYueNum = null;
        target.aEditMaterals_Txt_Wecat = null;
        target.aEditMaterals_Txt_Phone = null;
        target.aEditMaterals_Txt_QQ = null;

        // Listeners are removed before the view fields are nulled, so the views stop calling into
        // the activity once it is unbound.
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131230809.setOnClickListener(null);
        view2131230809 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
    }
}
