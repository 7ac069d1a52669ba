/*
 * Loads a filtered book list for TagIView. GetBookListByParams forwards its eight filter strings,
 * in the same order, to BookService.GetBookListByParamsNew. The response then goes through the
 * token check, an exact "200" test and, on failure, cancellation of the request tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.TagIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

public class TagPresenter extends BasePresenter<TagIView> {


    private final Context mcontext;

    private final ProgressLoading progressBar;
    private BookService bookService;

    /**
     * Used only to blank the saved token when cleanToken returns 3.
     */
    YbTokenService TokenService;
    public TagPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    /**
     *小说-根据参数获取分类书籍(排行榜和分页查询)
     * */
    public void GetBookListByParams(String bookType,String status, String sortType,String category ,String tag, String wordRange,String updateStatus,String finished) {
        // The request tag is "GetBookListByParams" even though the service method is
        // GetBookListByParamsNew. The error branch cancels by that same string, so the two must
        // stay equal.
        bookService.GetBookListByParamsNew(bookType,status,sortType,category,tag,wordRange,updateStatus,finished)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetBookListByParams", disposable))
                .subscribe(bean -> {
                    // The token check runs before the spinner is hidden. After the login
                    // navigation, the "200" test below still runs.
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Success passes the full response bean to the view. Any other code toasts the
                    // server message and fires the error callback.
                    if(bean.getCode().equals("200")){
                        mView.GetBookListByParamsReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.GetBookListByParamsOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.GetBookListByParamsOnerrowReturn();
                    mView.cancelRequest("GetBookListByParams");
                });
    }

}
