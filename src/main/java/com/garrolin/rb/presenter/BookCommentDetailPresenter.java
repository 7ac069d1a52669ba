/*
 * Drives the comment detail screen. Each public method sends one request through the comment or
 * user service and hands the view the subscription's Disposable under a fixed tag. It then reports
 * the outcome through a matching success or failure callback on the view. Write requests pack
 * their arguments into a HashMap that MapToJsonUtil turns into a RequestBody, while the list query
 * passes its strings straight to the service. Response handlers first pass the code and message to
 * ClearTokenUtils; on a result of 3 they blank the stored token and open the /user/rblogin route,
 * then branch on the string code "200". Every request shares the one ProgressLoading dialog made
 * in the constructor.
 */
package com.garrolin.rb.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookComentDetailIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.CommentService;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BookCommentDetailPresenter extends BasePresenter<BookComentDetailIView> {
    CommentService commentService;
    UserService userService;
    YbTokenService TokenService;
    /**
     * Passed to ClearTokenUtils in every comment response handler and used to create the dialog,
     * so it has to stay usable for as long as requests can still complete.
     */
    private final Context mcontext;
    /**
     * One dialog per presenter, so overlapping calls show and hide the same dialog; each request
     * hides it in both its success and error callbacks.
     */
    private final ProgressLoading progressBar;


    /**
     * ProgressLoading.create runs right away with the given context, and the services and token
     * store are built here, one instance each per presenter.
     */
    public BookCommentDetailPresenter(Context context) {
        this.mcontext=context;
        progressBar = ProgressLoading.create(mcontext);
        commentService =new CommentImpl();
        userService =new userImpl();
        TokenService = new YbTokenService();
    }
    /**
     * Fetches the current user and passes the result to the view unchanged; unlike the comment
     * calls it goes through applyScheduler() rather than BaseResponseTransformer and makes no
     * token check or code branch.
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
                    mView.userInfoReturn(result);
                }, e -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }
    /**
     * Loads one page of comments; every parameter is a String passed to the service unchanged, so
     * paging values such as pageNo "1" and pageSize "20" must already be formatted by the caller.
     */
    public void AppCommentList(String bookId, String commentId, String rankType, String pageNo, String pageSize, String topCommentId) {

        // Logs every argument at error level before the request; a null argument appears as the
        // text null.
        Log.e("AppCommentList","bookId:"+bookId
                +",....commentId:"+commentId
                +",......rankType:"+rankType
                +",......pageNo:"+pageNo
                +",......pageSize:"+pageSize
                +",......topCommentId:"+topCommentId);
        commentService.AppCommentList(bookId ,  commentId,rankType, pageNo, pageSize, topCommentId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AppCommentList",disposable);
                })
                .subscribe(bean -> {
                    // The token check runs before the code branch, so a response that opens the
                    // login route still reaches the "200" test and, when that fails, also toasts
                    // its message and fires the failure callback.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    // This method never shows the dialog itself, so hiding it here closes whatever
                    // dialog another call on this presenter opened.
                    progressBar.hideLoading();
                    // Only the exact string "200" counts as success; a null code would throw on
                    // equals here.
                    if(bean.getCode().equals("200")){
                        mView.AppCommentListReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.AppCommentListOnerrowReturn();
                    }

                }, e -> {
                    // A thrown error fires the same failure callback as a non-200 code and then
                    // cancels the tagged request, with no toast on this path.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AppCommentListOnerrowReturn();
                    mView.cancelRequest("AppCommentList");
                });

    }
    /**
     * One endpoint serves both adding and deleting, told apart only by the isDelete string the
     * caller passes; with bookId "12", commentId "5" and isDelete "1", the body carries those
     * values plus commentContent under their own names.
     */
    public void AddOrDeleteComment(String bookId, String commentId, String isDelete, String commentContent) {

        // HashMap accepts null values, so a missing argument is still put under its key and handed
        // on to MapToJsonUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("commentId", commentId);
        map.put("isDelete", isDelete);
        map.put("commentContent", commentContent);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);

        commentService.AddOrDeleteComment(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AddOrDeleteComment",disposable);
                })
                .subscribe(bean -> {
                    // Same token and code handling as AppCommentList, ending in either
                    // AddOrDeleteCommentReturn or AddOrDeleteCommentOnerrowReturn.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance()
                                .build("/user/rblogin")
                                .navigation();
                    }
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.AddOrDeleteCommentReturn(bean);
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.AddOrDeleteCommentOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddOrDeleteCommentOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteComment");
                });

    }
    /**
     * Shows the dialog before building the body, unlike the comment add/delete call; the body
     * holds just thumbType and resourceId.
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
                    // Here the dialog is hidden before the token check, so it is already closed
                    // when the login route opens.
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
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddOrDeleteThumbOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteThumb");
                });
    }
    /**
     * Files a report against one comment with the given reportType; the flow matches
     * AddOrDeleteThumb, including showing the dialog first.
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
                    // Errors close the dialog, fire the report failure callback and cancel the
                    // "AddCommengReport" tag.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.AddCommengReportOnerrowReturn();
                    mView.cancelRequest("AddCommengReport");
                });


    }

}
