/*
 * Looks up the edit screen's views in a source view, stores them in EditNameActivity's fields, and
 * sends taps on the save text and the edit icon to the activity's onClick through debouncing
 * listeners. The one-argument constructor takes the window's decor view as that source, so it
 * needs the content view to be set already. unbind reverses the wiring: it nulls the activity's
 * fields and detaches both listeners. It can run only once, since a second call finds target null
 * and throws.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.LimitEditText;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View tvSaveView;

  private View editIconView;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", LimitEditText.class);
    // The edit icon has no field on the activity, so only its View is kept here, for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    editIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etName = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    editIconView.setOnClickListener(null);
    editIconView = null;
  }
}
