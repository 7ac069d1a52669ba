/*
 * Generated binding for the comment entry screen: it assigns the edit box, the counter and the
 * send button to the activity's fields, and it wires the back icon to its handler. unbind clears
 * those fields and the back listener, and throws if it is called a second time.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class CommentBookActivity_ViewBinding implements Unbinder {
  private CommentBookActivity target;

  private View viewBack;

  /**
   * Searches the window's decor view when no root is given.
   */
  public CommentBookActivity_ViewBinding(CommentBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentBookActivity_ViewBinding(final CommentBookActivity target, View source) {
    this.target = target;

    View view;
    target.aCommentBook_Edt_Comment = Utils.findRequiredViewAsType(source, R.id.aCommentBook_Edt_Comment, "field 'aCommentBook_Edt_Comment'", EditText.class);
    target.aCommentBook_Txt_NowSize = Utils.findRequiredViewAsType(source, R.id.aCommentBook_Txt_NowSize, "field 'aCommentBook_Txt_NowSize'", TextView.class);
    target.aCommentBook_Txt_Send = Utils.findRequiredViewAsType(source, R.id.aCommentBook_Txt_Send, "field 'aCommentBook_Txt_Send'", TextView.class);
    // The back icon is looked up only to attach its click, so it is stored here for unbind rather
    // than on the activity.
    view = Utils.findRequiredView(source, R.id.aCommentBook_Img_Back, "method 'aCommentBook_Img_Back'");
    viewBack = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has finished, so
    // finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aCommentBook_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    CommentBookActivity target = this.target;
    // The cleared target marks the binding as used, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aCommentBook_Edt_Comment = null;
    target.aCommentBook_Txt_NowSize = null;
    target.aCommentBook_Txt_Send = null;

    // Detaching the listener stops the back view keeping a reference to the activity through the
    // anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
