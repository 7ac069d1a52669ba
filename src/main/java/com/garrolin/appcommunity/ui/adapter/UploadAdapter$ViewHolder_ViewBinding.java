/*
 * Connects an UploadAdapter.ViewHolder to the views under a given root. The constructor fills the
 * holder's seven view fields from Utils.f calls keyed by layout ids, and unbind sets them back to
 * null. A binding can be unbound only once, because unbind drops its own target reference before
 * clearing the fields.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadAdapter.ViewHolder target;

  @UiThread
  public UploadAdapter$ViewHolder_ViewBinding(UploadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAdd = Utils.f(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAdd = Utils.f(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.ivItem = Utils.f(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivDelete = Utils.f(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pbProgress = Utils.f(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.rlAdded = Utils.f(source, R.id.rl_added, "field 'rlAdded'", RelativeLayout.class);
    target.rlContent = Utils.f(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields sends any later unbind call down the exception path
    // above.
    this.target = null;

    target.ivAdd = null;
    target.rlAdd = null;
    target.ivItem = null;
    target.ivDelete = null;
    target.pbProgress = null;
    target.rlAdded = null;
    target.rlContent = null;
  }
}
