/*
 * Searches tags page by page and creates new tags, running each model request bound to the view
 * lifecycle with the base schedulers. Search results go to onResult together with the key and
 * isShow flag the caller passed, so the view can tie a response to its query. Creation reports the
 * tag text back on success.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.contract.BlogTagContract;
import com.garrolin.rb.community.ui.model.BlogTagModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.functions.Consumer;

public class BlogTagPresenter extends BaseRxPresenter<BlogTagContract.IView, BlogTagContract.IModel> {
    /**
     * Takes the model explicitly; the one-argument constructor supplies BlogTagModel.
     */
    public BlogTagPresenter(BlogTagContract.IView view, BlogTagContract.IModel model) {
        super(view, model);
    }

    public BlogTagPresenter(BlogTagContract.IView view) {
        this(view, new BlogTagModel());
    }

    /**
     * A search failure makes two view calls: onError, then showMessage with the exception text. A
     * null result or null list triggers no callback at all.
     */
    public void searchTags(int page, String key, boolean isShow) {
        getModel().getTags(page, key)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<TagItem>>() {
                    @Override
                    public void accept(ListResult<TagItem> data) throws Exception {
                        if (data != null && data.getList() != null) {
                            getView().onResult(data.getList(), key, isShow);
                        }
                    }
                }, e -> {
                    getView().onError();
                    getView().showMessage(e.getMessage());
                });
    }

    /**
     * The tag text is returned to onCreateSucc on success, while reason is only sent to the model.
     */
    public void createTag(final String tag, String reason) {
        getModel().createTag(tag, reason)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onCreateSucc(tag);
                    }
                }, e -> getView().onCreateError(e));
    }
}
