/*
 * Requests one page of novels for a tag from the model and hands the list to the view, sending
 * failures to onError. The one-argument constructor supplies a TagNovelModel.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.TagNovelContract;
import com.garrolin.rb.community.ui.model.TagNovelModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class TagNovelPresenter extends BaseRxPresenter<TagNovelContract.IView, TagNovelContract.IModel> {
    public TagNovelPresenter(TagNovelContract.IView view, TagNovelContract.IModel iModel) {
        super(view, iModel);
    }

    public TagNovelPresenter(TagNovelContract.IView view) {
        this(view, new TagNovelModel());
    }

    /**
     * The list is passed on unfiltered, so a null or empty list still reaches onNovelResult.
     */
    public void getTagNovel(String tagId, int page) {
        getModel().getTagNovel(tagId, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> getView().onNovelResult(listResult.getList()), throwable -> getView().onError(throwable));
    }
}
