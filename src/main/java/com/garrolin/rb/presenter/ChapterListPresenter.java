/*
 * Requests a book's chapter list page by page and passes a "200" response to
 * ChapterListIView.OnChaptersSucc. The loading indicator is shown before the call and hidden on
 * both success and error. Non-"200" codes are reported through ToastUtil with the stored context
 * rather than ToastUtils. In neither failure case does an error callback reach the view.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ChapterListIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

public class ChapterListPresenter extends BasePresenter<ChapterListIView>  {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    BookService bookService;
    YbTokenService TokenService;


    public ChapterListPresenter(Context context) {
        this.mcontext = context;
        this.progressBar =ProgressLoading.create(context);
        this.bookService = new BookImpl();
        this.TokenService = new YbTokenService();
    }
    /**
     * 目录相关
     * @param bookid
     */
    public void ChapterListByBookId(String bookid,String orderId,String pageNo,String pageSize){
        progressBar.showLoading();
        bookService.ChapterListByBookId(bookid,orderId,pageNo,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable))
                .subscribe(bean -> {
                    // The token reset does not return, so hideLoading and the code check still run
                    // afterwards.
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.OnChaptersSucc(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }
}
