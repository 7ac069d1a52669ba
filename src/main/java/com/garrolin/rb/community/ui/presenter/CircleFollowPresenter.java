/*
 * Lists the circles a user follows and follows or unfollows one of them. Pages from getFollows
 * reach onResult only when the list is non-null. Follow and unfollow both call the model's follow
 * with the id as a string and the isTag flag. They differ only in the boolean and the error text
 * they hand the view, with the id echoed back in either case.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.server.entity.TagCircle;
import com.garrolin.rb.community.ui.contract.CircleFollowContract;
import com.garrolin.rb.community.ui.model.CircleFollowModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class CircleFollowPresenter extends BaseRxPresenter<CircleFollowContract.IView, CircleFollowContract.IModel> {
    /**
     * Takes the model explicitly; the one-argument constructor supplies CircleFollowModel.
     */
    public CircleFollowPresenter(CircleFollowContract.IView view, CircleFollowContract.IModel model) {
        super(view, model);
    }

    public CircleFollowPresenter(CircleFollowContract.IView view) {
        this(view, new CircleFollowModel());
    }

    /**
     * pageNum and pageSize go to the model unchanged; on failure the throwable is passed to
     * onError.
     */
    public void getFollows(int pageNum, int pageSize) {
        getModel().getFollows(pageNum, pageSize)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<TagCircle>>() {
                    @Override
                    public void accept(ListResult<TagCircle> data) throws Exception {
                        if (data != null && data.getList() != null) {
                            getView().onResult(data.getList());
                        }
                    }
                }, e -> getView().onError(e));
    }

    /**
     * @param id         圈子id/圈主用户id
     * @param isTag      是否是标签从推荐圈子跳转过来
     *
     * 取消关注
     */
    public void removeFollow(final int id, final int position, boolean isTag) {
        // Same request as follow. The false given to onFollowSucc tells the view this was an
        // unfollow, and the error path sends a fixed unfollow-failed message with the id.
        getModel().follow(String.valueOf(id), isTag)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(d -> getView().onFollowSucc(position, false, id), e -> getView().onFollowError("取消关注失败！", id));
    }
    /**
     * @param id         圈子id/圈主用户id
     * @param isTag      是否是标签从推荐圈子跳转过来
     *
     * 关注
     */
    public void follow(final int id, final int position, boolean isTag) {
        getModel().follow(String.valueOf(id), isTag)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(d -> getView().onFollowSucc(position, true, id), e -> getView().onFollowError("关注失败！", id));
    }
}
