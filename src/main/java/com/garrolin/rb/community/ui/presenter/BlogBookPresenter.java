/*
 * Bridges a book screen to its model: each call fetches data from the model, binds the stream to
 * the view's lifecycle, applies the base class schedulers, then hands the list to the view's
 * single onResult callback. The boolean and key passed to onResult let the view tell shelf results
 * from search results. A failure in either request goes to onError.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.book.SearchListResult;
import com.garrolin.rb.community.server.entity.book.ShellListResult;
import com.garrolin.rb.community.ui.contract.BlogBookContract;
import com.garrolin.rb.community.ui.model.BlogBookModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

/**
 * Describe：图书数据的Presenter
 */
public class BlogBookPresenter extends BaseRxPresenter<BlogBookContract.IView, BlogBookContract.IModel> {
    /**
     * Takes the model explicitly, so any implementation of the contract can be supplied; the
     * one-argument constructor uses BlogBookModel.
     */
    public BlogBookPresenter(BlogBookContract.IView view, BlogBookContract.IModel model) {
        super(view, model);
    }

    public BlogBookPresenter(BlogBookContract.IView view) {
        this(view, new BlogBookModel());
    }
    /**
     * Loads the shelf list for the given id. A null result or null list calls no view method, so
     * the view hears nothing in that case.
     */
    public void getShell(int id){
        getModel().getShell(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ShellListResult>() {
                    @Override
                    public void accept(ShellListResult result) throws Exception {
                        if (result != null&&result.getBookRackList()!=null){
                            getView().onResult(result.getBookRackList(),false,"");
                        }
                    }
                },e->{getView().onError();});
    }
    /**
     * Search results are flagged true and carry the key, while shelf results pass false and an
     * empty key; this is how the view tells the two apart.
     */
    public void search(int page,String key){

        getModel().search(page,key)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<SearchListResult>() {
                    @Override
                    public void accept(SearchListResult result) throws Exception {
                        if (result != null&&result.getEsBookList()!=null){
                            getView().onResult(result.getEsBookList(),true,key);
                        }
                    }
                },e->{getView().onError();});
    }
}
