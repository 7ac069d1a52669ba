/*
 * Loads fan rankings for a book. FansRankList pages through a ranking of the given rankType, and
 * GetFansRankByUser fetches one user's entry for the same book. Both run the token check first,
 * forward "200" replies to FansListChildIView and tag their Disposables by method name. Neither
 * reports failure to the view: a non-200 reply only toasts its message and a failed request only
 * cancels its tag, so the view keeps what it showed before.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.FansListChildIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.services.RankService;

public class FansListChildPresenter  extends BasePresenter<FansListChildIView> {
    RankService rankService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public FansListChildPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService=new YbTokenService();
        rankService=new RankImpl();
        progressBar=ProgressLoading.create(mcontext);
    }

    /**
     * 粉丝排行
     */
    public void FansRankList(String bookId,String rankType,String page,String pageSize){

        // bookId, rankType, page and pageSize are forwarded as strings in this order, unchecked.
        rankService.FansRankList(bookId,rankType,page,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FansRankList", disposable))
                .subscribe(t -> {
                    // A result of 3 blanks the token and opens the login route, then the code test
                    // below still runs.
                    int code = ClearTokenUtils.cleanToken(mcontext, t.getCode(), t.getMsg());
                    if (code == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (t.getCode().equals("200")) {
                        mView.FansRankListReturn(t);
                    }else {
                        // A rejected reply only toasts; FansListChildIView gets no callback, so
                        // any refresh state it holds is left as it was.
                        ToastUtils.showShort(t.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("FansRankList");
                });
    }


    /**
     * Uses its own "GetFansRankByUser" tag, distinct from FansRankList's, so either request can be
     * cancelled without naming the other.
     */
    public void GetFansRankByUser(String bookId,String userId){

        rankService.GetFansRankByUser(bookId,userId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetFansRankByUser", disposable))
                .subscribe(t -> {
                    int code = ClearTokenUtils.cleanToken(mcontext, t.getCode(), t.getMsg());
                    if (code == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (t.getCode().equals("200")) {
                        mView.GetFansRankByUserReturn(t);
                    }else {
                        // As with the ranking list, a non-200 reply only shows the server message.
                        ToastUtils.showShort(t.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("GetFansRankByUser");
                });
    }

}
