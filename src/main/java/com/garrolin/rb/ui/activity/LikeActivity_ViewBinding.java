/*
 * Binds LikeActivity's views. The constructor looks up the refresh layout, header, empty-state
 * layout and list by id from the source view, and wires the back image to call aLike_Img_Back
 * through a debouncing click listener. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View aLikeImgBackView;

  public LikeActivity_ViewBinding(LikeActivity target) {
    // The single-argument form searches the activity's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.aLike_Refresh = Utils.findRequiredViewAsType(source, R.id.aLike_Refresh, "field 'aLike_Refresh'", SmartRefreshLayout.class);
    target.aLike_MaterialHeader = Utils.findRequiredViewAsType(source, R.id.aLike_MaterialHeader, "field 'aLike_MaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.aLike_Recycle_MailList = Utils.findRequiredViewAsType(source, R.id.aLike_Recycle_MailList, "field 'aLike_Recycle_MailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aLike_Img_Back, "method 'aLike_Img_Back'");
    aLikeImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aLike_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the IllegalStateException above.
    this.target = null;

    target.aLike_Refresh = null;
    target.aLike_MaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.aLike_Recycle_MailList = null;

    aLikeImgBackView.setOnClickListener(null);
    aLikeImgBackView = null;
  }
}
