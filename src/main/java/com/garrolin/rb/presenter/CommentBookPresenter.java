/*
 * Sends one add-or-delete comment request for a book and reports the outcome to ComentBookIView.
 * The four arguments are packed into a map and turned into a JSON RequestBody by MapToJsonUtil,
 * which CommentService then sends. The reply goes through the same token check, "200" success test
 * and view callbacks as the other presenters. Its Disposable is tagged "AddOrDeleteComment" so the
 * view can cancel it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ComentBookIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.services.CommentService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentBookPresenter extends BasePresenter<ComentBookIView> {
    CommentService commentService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public CommentBookPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar=ProgressLoading.create(mcontext);
        commentService=new CommentImpl();
        TokenService=new YbTokenService();

    }

    /**
     * 添加/删除评论
     */
    public void AddOrDeleteComment(String bookId,String commentId,String isDelete,String commentContent){
        // All four keys are put on every call; HashMap accepts null values, so a null commentId or
        // commentContent is still stored under its key and its JSON form is left to MapToJsonUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId",bookId);
        map.put("commentId",commentId);
        map.put("isDelete",isDelete);
        map.put("commentContent",commentContent);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);

        commentService.AddOrDeleteComment(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteComment", disposable))
                .subscribe(t -> {
                    // A cleanToken result of 3 blanks the stored token and opens the login route,
                    // but execution goes on to the code test below.
                    int code = ClearTokenUtils.cleanToken(mcontext, t.getCode(), t.getMsg());
                    if (code == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // A "200" reply passes the whole response to the view; any other code toasts
                    // the server message and calls the error callback instead.
                    if (t.getCode().equals("200")) {
                        mView.AddOrDeleteCommentReturn(t);
                    }else {
                        ToastUtils.showShort(t.getMsg());
                        mView.AddOrDeleteCommentOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AddOrDeleteCommentOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteComment");
                });
    }


}
