/*
 * Builds the state a presenter for MonthlyTicketChildIView starts with: the constructor stores the
 * given context, then creates a token service and a loading dialog from that context.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.MonthlyTicketChildIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class MonthlyTicketChildPresenter extends BasePresenter<MonthlyTicketChildIView> {

    private final ProgressLoading progressBar;
    private final Context mcontext;
    private final YbTokenService TokenService;

    public MonthlyTicketChildPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }


}
