/*
 * Generated binding that connects the views of the second classification screen to fields on the
 * activity and routes three clicks to its handler methods. The constructor looks up every required
 * view in the given root, assigns it to the matching field on the target, and keeps its own
 * reference to each clicked view. unbind reverses this: it clears the target fields and detaches
 * the three listeners, and it may run only once per binding.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

/**
 * Keeps the target only between construction and unbind, so a null target marks a binding that has
 * already been cleared.
 */
public class ClassificationTwoActivity_ViewBinding implements Unbinder {
  private ClassificationTwoActivity target;

  /**
   * The classification row is both a field on the target and a click source, so a separate
   * reference is kept here for unbind to detach its listener.
   */
  private View viewClassification2;

  /**
   * The back and search icons have no field on the target, so these references are the only way
   * unbind can reach them.
   */
  private View viewBack;

  private View viewSearch;

  /**
   * With no explicit root, the window's decor view is searched, so every id must exist in the
   * activity's content view.
   */
  public ClassificationTwoActivity_ViewBinding(ClassificationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to the lookups end up in the exception message when a required
   * view is missing or has the wrong type.
   */
  public ClassificationTwoActivity_ViewBinding(final ClassificationTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.aClassificationTwo_Refresh = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Refresh, "field 'aClassificationTwo_Refresh'", SmartRefreshLayout.class);
    target.aClassificationTwoMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aClassificationTwoMaterialHeader, "field 'aClassificationTwoMaterialHeader'", MaterialHeader.class);
    target.aClassificationTwo_ScrllView = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_ScrllView, "field 'aClassificationTwo_ScrllView'", MyScrollView.class);
    // A plain lookup comes first, then castView, because the same View object is both stored in
    // the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Layout_Classification2, "field 'aClassificationTwo_Layout_Classification2' and method 'aClassificationTwo_Layout_Classification2'");
    target.aClassificationTwo_Layout_Classification2 = Utils.castView(view, R.id.aClassificationTwo_Layout_Classification2, "field 'aClassificationTwo_Layout_Classification2'", RelativeLayout.class);
    viewClassification2 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Layout_Classification2();
      }
    });
    target.aClassificationTwo_Txt_ClassificationTittle = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Txt_ClassificationTittle, "field 'aClassificationTwo_Txt_ClassificationTittle'", TextView.class);
    target.aClassificationTwo_Txt_Txt1 = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Txt_Txt1, "field 'aClassificationTwo_Txt_Txt1'", TextView.class);
    target.aClassificationTwo_Layout_Classification1 = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Layout_Classification1, "field 'aClassificationTwo_Layout_Classification1'", LinearLayout.class);
    target.aClassificationTwo_Recycle_ClassType = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_ClassType, "field 'aClassificationTwo_Recycle_ClassType'", RecyclerView.class);
    target.aClassificationTwo_Recycle_WordNum = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_WordNum, "field 'aClassificationTwo_Recycle_WordNum'", RecyclerView.class);
    target.aClassificationTwo_Recycle_State = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_State, "field 'aClassificationTwo_Recycle_State'", RecyclerView.class);
    target.aClassificationTwo_Recycle_Pay = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Pay, "field 'aClassificationTwo_Recycle_Pay'", RecyclerView.class);
    target.aClassificationTwo_Recycle_Time = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Time, "field 'aClassificationTwo_Recycle_Time'", RecyclerView.class);
    target.aClassificationTwo_Layout_BookList = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Layout_BookList, "field 'aClassificationTwo_Layout_BookList'", RelativeLayout.class);
    target.aClassificationTwo_Recycle_Book = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Book, "field 'aClassificationTwo_Recycle_Book'", RecyclerView.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    // The back icon is bound only for its click, so the view is looked up without a type and not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Img_Back, "method 'aClassificationTwo_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Img_Search, "method 'aClassificationTwo_Img_Search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Img_Search();
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aClassificationTwo_Refresh = null;
    target.aClassificationTwoMaterialHeader = null;
    target.aClassificationTwo_ScrllView = null;
    target.aClassificationTwo_Layout_Classification2 = null;
    target.aClassificationTwo_Txt_ClassificationTittle = null;
    target.aClassificationTwo_Txt_Txt1 = null;
    target.aClassificationTwo_Layout_Classification1 = null;
    target.aClassificationTwo_Recycle_ClassType = null;
    target.aClassificationTwo_Recycle_WordNum = null;
    target.aClassificationTwo_Recycle_State = null;
    target.aClassificationTwo_Recycle_Pay = null;
    target.aClassificationTwo_Recycle_Time = null;
    target.aClassificationTwo_Layout_BookList = null;
    target.aClassificationTwo_Recycle_Book = null;
    target.noHaveDate_Layout = null;

    // The listeners are removed so the views stop holding anonymous listeners that capture the
    // activity.
    viewClassification2.setOnClickListener(null);
    viewClassification2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
