/*
 * Holds a CommentService, a token service and a loading dialog for a comment-list view, but
 * declares no request methods, so constructing it only builds those helpers from the given
 * context.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.CommentListIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.services.CommentService;

public class CommentListPresenter extends BasePresenter<CommentListIView> {
    CommentService commentService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public CommentListPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar=ProgressLoading.create(mcontext);
        commentService=new CommentImpl();
        TokenService=new YbTokenService();

    }

}
