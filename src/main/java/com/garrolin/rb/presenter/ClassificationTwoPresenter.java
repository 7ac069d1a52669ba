/*
 * Loads, for a classification screen, a classify listing from HomeService and a filtered book list
 * from BookService, and hands each server reply to the bound ClassificationTwoIView. Both methods
 * follow one pattern. The Rx stream is wrapped by BaseResponseTransformer and its Disposable is
 * registered with the view under the method's name. The reply code goes through
 * ClearTokenUtils.cleanToken, where a result of 3 blanks the saved token and opens
 * "/user/rblogin". A code of "200" then reaches the success callback, and anything else toasts the
 * server message and calls the error callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ClassificationTwoIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationTwoPresenter extends BasePresenter<ClassificationTwoIView> {
  private BookService bookService;

  private HomeService homeService;
  private final Context mcontext;
  /**
   * The loading dialog is built once from the context and shared by both requests; every result
   * path hides it.
   */
  private final ProgressLoading progressBar;
  YbTokenService TokenService;

  public ClassificationTwoPresenter(Context mcontext) {
    this.mcontext = mcontext;
    progressBar=ProgressLoading.create(mcontext);
    bookService = new BookImpl();
    TokenService=new YbTokenService();
    homeService=new HomeImpl();
  }

  /**
   * Requests one page of a classify listing; page and pageSize are forwarded as strings unchanged,
   * so numbering and limits are decided by the server.
   */
  public void BookClassifyGetBookClassifyListByParams(String classifyId,String page,String pageSize) {
    homeService.BookClassifyGetBookClassifyListByParams(classifyId,page,pageSize)
        .compose(new BaseResponseTransformer<>())
        .doOnSubscribe(disposable -> mView.setRequestTag("BookClassifyGetBookClassifyListByParams", disposable))
        .subscribe(t -> {
          // 登录失效时清除 token 并跳转登录页
          int code = ClearTokenUtils.cleanToken(mcontext, t.getCode(), t.getMsg());
          // This check does not return early, so the code test below still runs and the view also
          // receives its success or error callback after the login redirect.
          if (code == 3) {
            TokenService.saveStringToken("");
            ARouter.getInstance().build("/user/rblogin").navigation();
          }
          progressBar.hideLoading();
          // Only the exact string "200" counts as success; any other text, such as " 200", goes to
          // the error branch.
          if (t.getCode().equals("200")) {
            mView.BookClassifyGetBookClassifyListByParamsReturn(t);
          }else {
            ToastUtils.showShort(t.getMsg());
            mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
          }
        }, throwable -> {
          progressBar.hideLoading();
          throwable.printStackTrace();
          throwable.getMessage();
          mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
          mView.cancelRequest("BookClassifyGetBookClassifyListByParams");
        });
  }

  /**
   * All eight filters are forwarded as strings in this order, so callers must match BookService's
   * parameter order exactly.
   */
  public void GetBookListByParams(String type,String classifyId,String page,String pageSize,String sort,String status,String wordCount,String keyword) {
      bookService.GetBookListByParams(type,classifyId,page,pageSize,sort,status,wordCount,keyword)
        .compose(new BaseResponseTransformer<>())
          .doOnSubscribe(disposable -> mView.setRequestTag("GetBookListByParams", disposable))
          .subscribe(t -> {
            int code = ClearTokenUtils.cleanToken(mcontext, t.getCode(), t.getMsg());
            if (code == 3) {
              TokenService.saveStringToken("");
              ARouter.getInstance().build("/user/rblogin").navigation();
            }
            progressBar.hideLoading();
            if (t.getCode().equals("200")) {
              mView.GetBookListByParamsReturn(t);
            }else {
              ToastUtils.showShort(t.getMsg());
              mView.GetBookListByParamsOnerrowReturn();
            }
          }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.GetBookListByParamsOnerrowReturn();
            mView.cancelRequest("GetBookListByParams");
          });
  }
}
