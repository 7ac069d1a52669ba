/*
 * Binds ChapterListAFrgIView to a presenter that only prepares a context, a YbTokenService and a
 * ProgressLoading built from that context. It defines no request methods of its own.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.ChapterListAFrgIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class ChapterListAFrgPresenter extends BasePresenter<ChapterListAFrgIView> {

    private final Context  mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public ChapterListAFrgPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        this.progressBar=ProgressLoading.create(context);
    }

}
