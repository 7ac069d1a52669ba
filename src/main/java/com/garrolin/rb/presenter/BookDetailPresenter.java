/*
 * Drives the book detail screen: each public method starts one server request through a service
 * implementation and sends the reply to a matching callback on the view held in mView by
 * BasePresenter. The requests share one path: doOnSubscribe hands the Disposable to the view under
 * a string tag, and the success consumer first passes the reply's code and message to
 * ClearTokenUtils.cleanToken. When that returns 3, the stored token is emptied and the login route
 * is opened; then a code of 200 goes to the view's Return callback and any other code is toasted.
 * The error consumer hides the loading dialog and cancels the request by the same tag. All
 * requests share the one ProgressLoading dialog, so overlapping calls show and hide the same
 * dialog.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookDetailIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.CommentService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.RankService;
import com.garrolin.rb.service.services.UserService;
import com.garrolin.rb.util.manager.UserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Every request method and consumer dereferences mView, so a view must be attached before any of
 * them runs and while replies can still arrive.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailIView> {

    /**
     * Kept to build the loading dialog and passed as the context to every cleanToken call.
     */
    private final Context mcontext;
    /**
     * One dialog for the presenter's lifetime; only RBUserInfo, AddOrDeleteBookRack,
     * AccountGetVipDiscount and AddOrDeleteThumb call showLoading, but every success and error
     * consumer calls hideLoading.
     */
    private final ProgressLoading progressBar;
    BookService bookService;
    RankService rankService;
    UserService userService;
    CommentService commentService;
    GiftService giftService;
    /**
     * Used only to overwrite the saved token with an empty string when cleanToken returns 3.
     */
    YbTokenService TokenService;

    /**
     * All collaborators are created here, so request methods can be called as soon as a view is
     * attached.
     */
    public BookDetailPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        this.bookService = new BookImpl();
        this.rankService = new RankImpl();
        this.userService = new userImpl();
        this.commentService = new CommentImpl();
        this.giftService = new GiftImpl();
        TokenService = new YbTokenService();

    }

    /**
     * 用户信息查询
     */
    public void RBUserInfo() {
        // Shown before subscribing; both consumers below hide it again.
        progressBar.showLoading();
        // Unlike the other requests, this one composes BasePresenter's applyScheduler and receives
        // the whole ServerResult wrapper, so code, message and data are read from result instead
        // of from a bean.
        userService.RBUserInfo()
                .compose(this.<UserResult>applyScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the Disposable as "RBUserInfo" lets the view cancel this
                        // request by name; the error consumer cancels with the same tag, so the
                        // two strings must stay equal.
                        mView.setRequestTag("RBUserInfo", disposable);
                    }
                })
                .subscribe(new Consumer<ServerResult<UserResult>>() {
                    @Override
                    public void accept(ServerResult<UserResult> result) throws Exception {
                        progressBar.hideLoading();

                        // cleanToken takes text, so the integer code is converted first, e.g. 200
                        // becomes "200". On a result of 3 the message is toasted, the token
                        // cleared and the login route opened, yet execution still falls through to
                        // the code check below.
                        if(ClearTokenUtils.cleanToken(mcontext, String.valueOf(result.getCode()), result.getMsg())==3){
                            ToastUtils.showShort(result.getMsg());
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // Compared as an int here, while the bean-based requests compare a string
                        // with "200".
                        if (result.getCode() == 200) {
                            mView.userInfoReturn(result);
                            // The view is notified first, then the user taken from
                            // result.getData().getCmUser() is stored in UserManager, so a code of
                            // 200 must come with non-null data.
                            UserManager.getInstance().setUser(result.getData().getCmUser());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mView.userInfoOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any throwable, whatever its cause, gets the same generic busy toast and
                        // the same view failure callback.
                        progressBar.hideLoading();
                        ToastUtils.showShort("网络繁忙");
                        mView.userInfoOnerrowReturn();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        // Cancels by the tag registered in doOnSubscribe.
                        mView.cancelRequest("RBUserInfo");

                    }
                });
    }

    //作品详情
    public void BookDetail(String bookId){
        // No showLoading here, though both consumers still call hideLoading on the shared dialog.
        bookService.BookDetail(bookId)
                .compose(new BaseResponseTransformer<BookDetailBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Tag "BookDetail" is reused by cancelRequest in the error consumer.
                        mView.setRequestTag("BookDetail", disposable);
                    }
                })
                .subscribe(new Consumer<BookDetailBean>() {
                    @Override
                    public void accept(BookDetailBean bean) throws Exception {
                        // The bean's code is already text and goes to cleanToken unchanged; a
                        // result of 3 clears the token and opens login, after which the normal
                        // code check still runs.
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // Hidden after the token check here, whereas RBUserInfo and the write
                        // methods hide it first; in both orders it is hidden before any view
                        // callback.
                        progressBar.hideLoading();
                        // String equality: only the exact text "200" counts as success, anything
                        // else toasts the server message and calls the view's failure method.
                        if(bean.getCode().equals("200")){
                            mView.BookDetailReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.BookDetailOnerrowReturn();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport or parsing failure reaches only this consumer, so the view's
                        // failure callback is called from both branches of this request.
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.BookDetailOnerrowReturn();
                        mView.cancelRequest("BookDetail");
                    }
                });


    }

    //FansRankList获取打赏榜详情
    public void FansRankList(String bookId,String rankType,String pageNum,String pageSize){
        // Book id, rank type and paging values are forwarded to the rank service unchanged as
        // strings; nothing is validated here.
        rankService.FansRankList(bookId,rankType,pageNum,pageSize)
                .compose(new BaseResponseTransformer<FansRankListsBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Tag "FansRankList" pairs with the cancelRequest call in the error
                        // consumer.
                        mView.setRequestTag("FansRankList", disposable);
                    }
                })
                .subscribe(new Consumer<FansRankListsBean>() {
                    @Override
                    public void accept(FansRankListsBean bean) throws Exception {
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        progressBar.hideLoading();
                        if(bean.getCode().equals("200")){
                            mView.FansRankListReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.FansRankListOnerrowReturn();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.FansRankListOnerrowReturn();
                        mView.cancelRequest("FansRankList");
                    }
                });


    }
    //AppCommentList根据书籍查询评论
    public void AppCommentList(String bookId,String sortType,String pageNum,String pageSize,String type){
        // The sixth argument to the comment service is always null from this presenter.
        commentService.AppCommentList(bookId,sortType,pageNum,pageSize,type,null)
                .compose(new BaseResponseTransformer<AppCommentListBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Tag "AppCommentList" pairs with the cancelRequest call in the error
                        // consumer.
                        mView.setRequestTag("AppCommentList", disposable);
                    }
                })
                .subscribe(new Consumer<AppCommentListBean>() {
                    @Override
                    public void accept(AppCommentListBean bean) throws Exception {
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        progressBar.hideLoading();
                        if(bean.getCode().equals("200")){
                            mView.AppCommentListReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.AppCommentListOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.AppCommentListOnerrowReturn();
                        mView.cancelRequest("AppCommentList");
                    }
                });


    }
    //RecommendBookListByBookId作品详情 相关推荐
    public void RecommendBookListByBookId(String bookId){
        // Same flow as BookDetail, keyed by the book id and tagged "RecommendBookListByBookId".
        bookService.RecommendBookListByBookId(bookId)
                .compose(new BaseResponseTransformer<RecommendBookListByBookIdBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("RecommendBookListByBookId", disposable);
                    }
                })
                .subscribe(new Consumer<RecommendBookListByBookIdBean>() {
                    @Override
                    public void accept(RecommendBookListByBookIdBean bean) throws Exception {
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        progressBar.hideLoading();
                        if(bean.getCode().equals("200")){
                            mView.RecommendBookListByBookIdReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.RecommendBookListByBookIdOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.RecommendBookListByBookIdOnerrowReturn();
                        mView.cancelRequest("RecommendBookListByBookId");
                    }
                });


    }
    //AddOrDeleteBookRack书籍加入或者移除书架
    public void AddOrDeleteBookRack(JSONArray bookIdList, String isDelete){
        // Shown first because this is a write the user waits on; both consumers hide it.
        progressBar.showLoading();
        // The JSONArray of book ids and the isDelete flag are stored under "bookIdList" and
        // "isDelete", and MapToJsonUtil turns the map into the request body.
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
                        // Hidden first so the dialog is closed before the login route can be
                        // opened below.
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

    /**
     * Requests the VIP discount for userId; its tag and view callbacks are named GetAccountByUser
     * rather than after this method.
     */
    public void AccountGetVipDiscount(String userId){
        progressBar.showLoading();
        bookService.AccountGetVipDiscount(userId)
                .compose(new BaseResponseTransformer<AccountGetVipDiscountBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Tag "GetAccountByUser" must match the one cancelled in the error
                        // consumer.
                        mView.setRequestTag("GetAccountByUser", disposable);
                    }
                })
                .subscribe(new Consumer<AccountGetVipDiscountBean>() {
                    @Override
                    public void accept(AccountGetVipDiscountBean bean) throws Exception {
                        progressBar.hideLoading();
                        // As in RBUserInfo, the code goes through String.valueOf before
                        // cleanToken, and on a result of 3 the message is toasted as well.
                        if(ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg())==3){
                            ToastUtils.showShort(bean.getMsg());
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // Success still needs the exact text "200" from getCode.
                        if(bean.getCode().equals("200")){
                            mView.GetAccountByUserReturn(bean);
                        }else {
                            // The view's failure callback runs before the toast here, the reverse
                            // of the other methods.
                            mView.GetAccountByUserOnerrowReturn();
                            ToastUtils.showShort(bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        // Only this method and RBUserInfo show the generic busy toast on a
                        // transport error.
                        ToastUtils.showShort("网络繁忙");
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.GetAccountByUserOnerrowReturn();
                        mView.cancelRequest("GetAccountByUser");
                    }
                });

    }

    /**
     * Takes no parameters; follows the BookDetail flow with the tag "FindGiftList".
     */
    public void FindGiftList(){
        giftService.FindGiftList()
                .compose(new BaseResponseTransformer<FindGiftListBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("FindGiftList", disposable);
                    }
                })
                .subscribe(new Consumer<FindGiftListBean>() {
                    @Override
                    public void accept(FindGiftListBean bean) throws Exception {
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        progressBar.hideLoading();
                        if(bean.getCode().equals("200")){
                            mView.FindGiftListReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.FindGiftListOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.FindGiftListOnerrowReturn();
                        mView.cancelRequest("FindGiftList");
                    }
                });
    }

    //ChapterListByBookId章节列表
    public void ChapterListByBookId(String bookId,String sortType,String pageNum,String pageSize){
        // sortType, pageNum and pageSize are forwarded as strings with the book id; no loading
        // dialog is shown for this read.
        bookService.ChapterListByBookId(bookId,sortType,pageNum,pageSize)
                .compose(new BaseResponseTransformer<ChapterListByBookIdBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("ChapterListByBookId", disposable);
                    }
                })
                .subscribe(new Consumer<ChapterListByBookIdBean>() {
                    @Override
                    public void accept(ChapterListByBookIdBean bean) throws Exception {

                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // Hidden after the token check, before the code decides which branch runs.
                        progressBar.hideLoading();
                        if(bean.getCode().equals("200")){
                            mView.ChapterListByBookIdReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog and cancels the "ChapterListByBookId" request
                        // registered in doOnSubscribe.
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.cancelRequest("ChapterListByBookId");
                    }
                });


    }
    //点赞
    public void AddOrDeleteThumb(String thumbType, String resourceId){
        // Shown before the request is built; both consumers hide it.
        progressBar.showLoading();
        // The thumb type and resource id are stored under "thumbType" and "resourceId" and
        // converted by MapToJsonUtil into the request body.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("thumbType",thumbType);
        map.put("resourceId",resourceId );
        RequestBody body = MapToJsonUtil.MapToJson(map);
        commentService.AddOrDeleteThumb(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setRequestTag("AddOrDeleteThumb", disposable);
                    }
                })
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean bean) throws Exception {
                        // Hidden before the token check, so no dialog stays up if the login route
                        // is opened.
                        progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg())==3) {
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        // The RbSuccessBean is passed to the view only for the exact code "200".
                        if(bean.getCode().equals("200")){
                            mView.AddOrDeleteThumbReturn(bean);
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                            mView.AddOrDeleteThumbOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.AddOrDeleteThumbOnerrowReturn();
                        mView.cancelRequest("AddOrDeleteThumb");
                    }
                });

    }


}
