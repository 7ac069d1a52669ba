/*
 * Binds ReportDialog's views through ButterKnife and sends clicks from the close button, the eight
 * reason entries and the report button to the dialog's onClick, which picks the action by view id.
 * The same eight views are also collected into mOptions in id order, which gives setCurrent its
 * index-to-view mapping. unbind reverses all of this and can run only once.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    /**
     * Each of these view fields holds a clickable view only so unbind can detach its listener
     * afterwards.
     */
    private View closeView;
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View tv5View;
    private View tv6View;
    private View tv7View;
    private View tv8View;
    private View reportView;

    public ReportDialog_ViewBinding(ReportDialog target) {
        // Passes target for both roles, so target is also the root searched for the ids.
        this(target, target);
    }

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        View view;
        // The title is bound as a field only; it gets no click handler.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing id throws an error that names the field and method from this description, so
        // both the night and day layouts need it.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing wrapper filters rapid repeated taps before they reach the dialog's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_1 becomes both the tv1 field and, further down, entry 0 of mOptions; onClick turns a
        // tap on it into setCurrent(0).
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_2 maps to setCurrent(1) and to mOptions entry 1.
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_3 maps to setCurrent(2) and to mOptions entry 2.
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_4 maps to setCurrent(3) and to mOptions entry 3.
        view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
        target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_5 maps to setCurrent(4) and to mOptions entry 4.
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
        target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_6 maps to setCurrent(5) and to mOptions entry 5.
        view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
        target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
        tv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_7 maps to setCurrent(6) and to mOptions entry 6.
        view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
        target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
        tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_8 is the last reason; setCurrent(7) is the highest index that mOptions accepts.
        view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
        target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
        tv8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These layout containers are bound as fields without click handling.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // This is the report button; onClick acts on it only after a reason has been chosen.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks each reason view up again by id in tv_1 to tv_8 order. Because
        // findRequiredViewAsType throws on a missing view, the filtered list always holds all
        // eight; for example, mOptions.get(4) is tv_5.
        target.mOptions = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mOptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mOptions'", TextView.class));
    }

    @Override
    public void unbind() {
        ReportDialog target = this.target;
        // target also serves as the bound marker, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the dialog drop its references to these views.
        target.tvTitle = null;
        target.ivClose = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.rlBottom = null;
        target.llContent = null;
        target.tvReport = null;
        // mOptions is cleared as well, so calling setCurrent after unbind would fail on a null
        // list.
        target.mOptions = null;

        // Detaching the listeners breaks the link from each view back to the dialog through the
        // anonymous handlers.
        closeView.setOnClickListener(null);
        closeView = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv6View.setOnClickListener(null);
        tv6View = null;
        tv7View.setOnClickListener(null);
        tv7View = null;
        tv8View.setOnClickListener(null);
        tv8View = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
