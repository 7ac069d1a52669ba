/*
 * Binds ChapterListActivity's views. The constructor looks up the title, sort and list views by
 * id, stores them in the activity's fields, and attaches debounced click listeners that call
 * aChapterList_Txt_Sort and aChapterList_Img_Back. The two clicked views are kept so that unbind
 * can detach their listeners, clear the activity's view fields and drop the target.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  private View view7f0800bb;

  private View view7f0800ba;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public ChapterListActivity_ViewBinding(ChapterListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    View view;
    target.aChapterList_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aChapterList_Txt_Tittle, "field 'aChapterList_Txt_Tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aChapterList_Txt_Sort, "field 'aChapterList_Txt_Sort' and method 'aChapterList_Txt_Sort'");
    target.aChapterList_Txt_Sort = Utils.castView(view, R.id.aChapterList_Txt_Sort, "field 'aChapterList_Txt_Sort'", TextView.class);
    // Kept only so unbind can remove the listener.
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aChapterList_Txt_Sort();
      }
    });
    target.afChapterList_recycleView = Utils.findRequiredViewAsType(source, R.id.afChapterList_recycleView, "field 'afChapterList_recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aChapterList_Img_Back, "method 'aChapterList_Img_Back'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aChapterList_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aChapterList_Txt_Tittle = null;
    target.aChapterList_Txt_Sort = null;
    target.afChapterList_recycleView = null;

    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
  }
}
