/*
 * Backs the comment list screen with the same request pattern as the detail presenter. Each method
 * subscribes to a comment or user service call, registers the Disposable with the view under the
 * method's name, and routes the outcome to a success or failure callback. Write requests build a
 * HashMap that MapToJsonUtil turns into a RequestBody. Every success handler first passes the code
 * and message to ClearTokenUtils, and when it returns 3 it empties the saved token and opens the
 * /user/rblogin route before the "200" check. A successful user fetch also stores the returned
 * user in the UserManager singleton.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookComentIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.CommentService;
import com.garrolin.rb.service.services.UserService;
import com.garrolin.rb.util.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BookCommentPresenter extends BasePresenter<BookComentIView> {
    CommentService commentService;
    UserService userService;
    YbTokenService TokenService;
    /**
     * Passed to ClearTokenUtils in every success handler and used to create the dialog, so it must
     * remain usable while requests can still finish.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;


    /**
     * Builds fresh CommentImpl, userImpl and YbTokenService instances for this presenter and
     * creates the dialog immediately from the given context.
     */
    public BookCommentPresenter(Context context) {
        this.mcontext=context;
        progressBar = ProgressLoading.create(mcontext);
        commentService =new CommentImpl();
        userService =new userImpl();
        TokenService = new YbTokenService();
    }
    /**
     * Uses applyScheduler() instead of BaseResponseTransformer and reads an integer code,
     * converting it with String.valueOf only for cleanToken.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("RBUserInfo",disposable);
                })
                .subscribe(result -> {
                    progressBar.hideLoading();

                    // When cleanToken returns 3, the server message is toasted before the token is
                    // blanked and the login route opened; the code check below still runs
                    // afterward.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(result.getCode()), result.getMsg()) == 3) {
                        ToastUtils.showShort(result.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    // A numeric code of 200 stores the user and notifies the view; any other code
                    // only toasts the message, and the view gets no callback.
                    if (result.getCode() == 200) {
                        // getData() is cast to UserResult, so a different payload type would throw
                        // here. The user is set before userInfoReturn, so the view's callback
                        // already sees it in UserManager.
                        UserManager.getInstance().setUser(((UserResult) result.getData()).getCmUser());
                        mView.userInfoReturn(result);
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }

                }, e -> {
                    // A failure shows a fixed toast and cancels the "RBUserInfo" request but,
                    // unlike the comment methods, calls no failure callback on the view.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }
    /**
     * Adding and deleting share one endpoint; whatever isDelete string the caller gives is sent
     * as-is alongside bookId, commentId and commentContent.
     */
    public void AddOrDeleteComment(String bookId, String commentId, String isDelete, String commentContent) {

        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("commentId", commentId);
        map.put("isDelete", isDelete);
        map.put("commentContent", commentContent);
        // The body is built before subscription, so its contents are fixed at the moment the call
        // is made.
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);

        commentService.AddOrDeleteComment(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AddOrDeleteComment",disposable);
                })
                .subscribe(bean -> {
                    // The token check comes before hiding the dialog; on a result of 3 the login
                    // route opens, yet the code branch below still decides which callback fires.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    // The dialog is hidden although this method did not show it, so a dialog
                    // opened by another call on this presenter is closed here too.
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.AddOrDeleteCommentReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.AddOrDeleteCommentOnerrowReturn();
                    }
                }, e -> {
                    // Any thrown error fires the same failure callback as a non-200 code, then
                    // cancels the tag set in doOnSubscribe, with no toast.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddOrDeleteCommentOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteComment");
                });



    }
    /**
     * Shows the dialog first, then sends commentId and reportType as the only two entries of the
     * body.
     */
    public void AddCommengReport(String commentId, String reportType) {

        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("reportType", reportType);

        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        commentService.AddCommengReport(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AddCommengReport",disposable);
                })
                .subscribe(bean -> {
                    // The dialog is hidden before the token check, the reverse of
                    // AddOrDeleteComment; either way it is closed before any view callback runs.
                    progressBar.hideLoading();

                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }

                        if(bean.getCode().equals("200")){
                            mView.AddCommengReportReturn(bean);
                        }else{
                            ToastUtils.showShort(bean.getMsg());
                            mView.AddCommengReportOnerrowReturn();
                        }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddCommengReportOnerrowReturn();
                    mView.cancelRequest("AddCommengReport");
                });


    }
    /**
     * Passes every argument straight through as a string; it neither shows the dialog nor builds a
     * body.
     */
    public void AppCommentList(String bookId, String commentId,  String rankType, String pageNo, String pageSize,String topCommentId) {

        commentService.AppCommentList(bookId ,  commentId,rankType, pageNo, pageSize, topCommentId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AppCommentList",disposable);
                })
                .subscribe(bean -> {
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    progressBar.hideLoading();
                    // Only the exact string "200" is success; any other code toasts the server
                    // message and calls AppCommentListOnerrowReturn.
                    if(bean.getCode().equals("200")){
                        mView.AppCommentListReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.AppCommentListOnerrowReturn();
                    }

                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AppCommentListOnerrowReturn();
                    mView.cancelRequest("AppCommentList");
                });

    }
    /**
     * Sends thumbType and resourceId as given as the only two body entries, showing the dialog
     * before the request.
     */
    public void AddOrDeleteThumb(String thumbType, String resourceId) {

        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("thumbType", thumbType);
        map.put("resourceId", resourceId);

        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        commentService.AddOrDeleteThumb(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AddOrDeleteThumb",disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();

                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }

                        if(bean.getCode().equals("200")){
                                    mView.AddOrDeleteThumbReturn(bean);
                        }else{
                            ToastUtils.showShort(bean.getMsg());
                            mView.AddOrDeleteThumbOnerrowReturn();
                        }
                }, e -> {
                    // Errors close the dialog, fire the thumb failure callback, then cancel the
                    // "AddOrDeleteThumb" tag.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddOrDeleteThumbOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteThumb");
                });
    }

}
