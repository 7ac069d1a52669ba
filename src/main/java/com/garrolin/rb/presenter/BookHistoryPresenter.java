/*
 * Backs the reading history screen: it loads paged reading records, adds books to or removes them
 * from the rack, and adds or deletes a reading record. Each method hands its Disposable to the
 * view under a string tag and checks the reply with ClearTokenUtils.cleanToken, emptying the
 * stored token and opening the login route when that returns 3. Only then does a code of "200"
 * reach the view's Return callback, while any other code toasts the server message. The two write
 * methods show the shared loading dialog before sending, and every success and error consumer
 * hides it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookHistoryIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class BookHistoryPresenter extends BasePresenter<BookHistoryIView> {

    /**
     * Used to create the loading dialog and as the context for cleanToken.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;
    BookService bookService;
    /**
     * Used only to overwrite the saved token with an empty string when cleanToken returns 3.
     */
    YbTokenService TokenService;

    public BookHistoryPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        this.bookService = new BookImpl();
        TokenService = new YbTokenService();

    }
    //GetUserReadRecordList查询历史书籍列表
    public void GetUserReadRecordList(String pageNum, String pageSize){
        // Paging values are forwarded as strings; no loading dialog is shown for this read, though
        // the consumers still hide it.
        bookService.GetUserReadRecordList(pageNum,pageSize)
                .compose(new BaseResponseTransformer<ReadHistoryBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Tag "GetUserReadRecordList" pairs with cancelRequest in the error
                        // consumer.
                        mView.setRequestTag("GetUserReadRecordList", disposable);
                    }
                })
                .subscribe(new Consumer<ReadHistoryBean>() {
                    @Override
                    public void accept(ReadHistoryBean bean) throws Exception {
                        // A result of 3 clears the token and opens login, and the code check below
                        // still runs afterwards.
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        progressBar.hideLoading();
                        // Only the exact text "200" counts as success; other codes toast the
                        // message and call the view's failure method.
                        if(bean.getCode().equals("200")){
                            mView.GetUserReadRecordListReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.GetUserReadRecordListOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.GetUserReadRecordListOnerrowReturn();
                        mView.cancelRequest("GetUserReadRecordList");
                    }
                });

    }

    //AddOrDeleteBookRack书籍加入或者移除书架
    public void AddOrDeleteBookRack(JSONArray bookIdList, String isDelete){
        // Shown first; both consumers hide it.
        progressBar.showLoading();
        // The JSONArray of book ids and the isDelete flag go under "bookIdList" and "isDelete" and
        // become the JSON request body.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bookIdList", bookIdList);
        map.put("isDelete", isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(map);

        bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("AddOrDeleteBookRack", disposable);
                    }
                })
                .subscribe(new Consumer<AddOrDeleteBookRackBean>() {
                    @Override
                    public void accept(AddOrDeleteBookRackBean bean) throws Exception {
                        // Hidden before the token check so the dialog is closed before any
                        // navigation.
                        progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        if(bean.getCode().equals("200")){
                            mView.AddOrDeleteBookRackReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.AddOrDeleteBookRackOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.AddOrDeleteBookRackOnerrowReturn();
                        mView.cancelRequest("AddOrDeleteBookRack");
                    }
                });

    }
    //AddOrDeleteUserReadRecord添加或删除阅读记录
    public void AddOrDeleteUserReadRecord(String recordId,String bookId){
        // Shown first; both consumers hide it before anything else.
        progressBar.showLoading();
        // The record id and book id go under "recordId" and "bookId" and MapToJsonUtil builds the
        // request body from them.
        Map<String, Object> map = new HashMap<>();
        map.put("recordId",recordId);
        map.put("bookId",bookId);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteUserReadRecord(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("AddOrDeleteBookRack", disposable);
                    }
                })
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean bean) throws Exception {
                        progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        if(bean.getCode().equals("200")){
                            // Only a code of "200" reaches the view; other codes toast the server
                            // message.
                            mView.AddOrDeleteUserReadRecordReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.cancelRequest("AddOrDeleteBookRack");
                    }
                });
    }

}
