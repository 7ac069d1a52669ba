/*
 * Holds a loader, a SearchImpl search service and a token service for a SearchIView, all built in
 * the constructor from the given context; it declares no request methods, so searchService is only
 * assigned here.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.SearchIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

/**
 * 搜索 presenter
 */
public class SearchPresenter extends BasePresenter<SearchIView> {
    private final ProgressLoading progressBar;

    private final Context mcontext;
    SearchService searchService;
    YbTokenService TokenService;
    public SearchPresenter(Context context){
        this.mcontext=context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }
}
