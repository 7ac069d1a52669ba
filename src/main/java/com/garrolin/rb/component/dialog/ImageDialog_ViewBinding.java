/*
 * Connects ImageDialog's save and cancel views to its onClick through debouncing listeners and
 * keeps those two views so that unbind can remove the listeners. No fields of the dialog are set.
 */
package com.garrolin.rb.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libservice.R;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;

    private View saveView;
    private View cancelView;

    public ImageDialog_ViewBinding(ImageDialog target) {
        this(target, target);
    }

    public ImageDialog_ViewBinding(final ImageDialog target, View source) {
        this.target = target;

        View view;
        // Throws when binding if the layout has no tv_save view; the quoted text names the handler
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        // Cancel shares the same onClick, which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target after the check makes any second unbind throw.
        this.target = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
