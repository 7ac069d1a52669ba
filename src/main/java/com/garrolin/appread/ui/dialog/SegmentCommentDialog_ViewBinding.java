/*
 * Binds SegmentCommentDialog's six view fields by id and routes clicks on the close icon and the
 * comment button to its onClick through debouncing listeners. The two clickable views are also
 * kept here so unbind can detach their listeners. unbind nulls the dialog's fields and this
 * binding's references. It may run once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SegmentCommentDialog_ViewBinding implements Unbinder {
    private SegmentCommentDialog target;

    private View ivCloseView;
    private View commentView;

    @UiThread
    public SegmentCommentDialog_ViewBinding(SegmentCommentDialog target) {
        // With no separate root given, the dialog itself is the view searched for the ids.
        this(target, target);
    }

    @UiThread
    public SegmentCommentDialog_ViewBinding(SegmentCommentDialog target, View source) {
        this.target = target;

        int id;
        id = R.id.iv_close;
        View ivCloseView = Utils.e(source, id, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.c(ivCloseView, id, "field 'ivClose'", ImageView.class);
        // Stored so unbind can remove the listener that is set next.
        this.ivCloseView = ivCloseView;
        // Both clickable views forward to the same onClick, which tells them apart by view id.
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvList = Utils.f(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
        id = R.id.tv_comment;
        View commentView = Utils.e(source, id, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.c(commentView, id, "field 'tvComment'", TextView.class);
        this.commentView = commentView;
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlBottom = Utils.f(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.llContent = Utils.f(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTitle = Utils.f(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SegmentCommentDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call fail fast with the
        // exception above.
        this.target = null;

        target.ivClose = null;
        target.rvList = null;
        target.tvComment = null;
        target.rlBottom = null;
        target.llContent = null;
        target.tvTitle = null;

        // Removing the listeners means these views no longer hold the anonymous listeners, which
        // capture the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
