/*
 * Drives the bookshelf screen through four requests: the user's shelf page, the total reading
 * time, adding or removing books on the shelf, and the pop-up to show for a page type. Each
 * request goes through BaseResponseTransformer and registers its disposable with the view under a
 * string tag. An error cancels that same tag. Every success handler first passes the code and
 * message to ClearTokenUtils.cleanToken. A result of 3 blanks the stored token and opens the
 * /user/rblogin route, and the usual "200" check still runs afterwards. All four methods share the
 * one ProgressLoading spinner built in the constructor.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ShelfView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.ActionImpl;
import com.garrolin.rb.service.impl.AppImpl;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.ActionService;
import com.garrolin.rb.service.services.AppService;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.HomeService;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class ShelfPresenter extends BasePresenter<ShelfView> {


    private final Context mcontext;
    /**
     * Used only to blank the saved token when cleanToken returns 3.
     */
    private final YbTokenService TokenService;
    /**
     * Created once from the constructor's context. Each method that shows it hides it again in
     * both its success and error branches.
     */
    private final ProgressLoading progressBar;
    AppService appService;
    HomeService homeService;
    UserService userService;
    BookService bookService;

    public ShelfPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
        appService = new AppImpl();
        homeService = new HomeImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        actionService = new ActionImpl();
    }
    private ActionService actionService;

    /**
     *小说-获取我的书架
     * */
    public void getBookShelf(int pageNum, int pageSize, boolean isShowLoading) {
        // isShowLoading controls both showing and hiding the spinner, so a call with false never
        // touches it.
        if (isShowLoading)progressBar.showLoading();
        bookService.GetUserBookRackList(pageNum,pageSize )
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetUserBookRackList", disposable))
                .subscribe(bean -> {
                    // The token check runs before the spinner is hidden.
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (isShowLoading)progressBar.hideLoading();
                   // Codes arrive as strings, so success needs an exact match on "200". Any other
                   // code toasts the server message and reports onShelfError with no data.
                   if(bean.getCode().equals("200")){
                       // Only the book rack list inside the data is passed on, not the whole
                       // response.
                       mView.onShelfSucc(bean.getData().getBookRackList());
                   }else{
                        ToastUtils.showShort(bean.getMsg());
                       mView.onShelfError();
                   }
                }, throwable -> {
            // A transport or transformer error lands here instead of at the code check. The view
            // gets onShelfError, and the tag registered in doOnSubscribe is cancelled.
            if (isShowLoading)progressBar.hideLoading();
            throwable.printStackTrace();
            mView.onShelfError();
            mView.cancelRequest("GetUserBookRackList");
        });
    }


    /**
     *小说-获取阅读总时长
     * */
    public void getReadTime() {
        // The whole data object goes to onReadTimeSucc. Both a non-"200" code and a transport
        // error end in onReadTimeError.
        bookService.ReadGetUserReaderTime()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ReadGetUserReaderTime", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                       //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        mView.onReadTimeSucc(bean.getData());
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.onReadTimeError();
                    }
                }, throwable -> {
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        mView.onReadTimeError();
                        mView.cancelRequest("ReadGetUserReaderTime");
                    });
    }

    /**
     *小说-将分类下书籍加入/移除书架
     * */
    public void AddOrDeleteBookRack(JSONArray bookIdList,String isDelete) {
        progressBar.showLoading();

        // The two keys become one JSON object, for example {"bookIdList": [...], "isDelete":
        // value}. isDelete is sent as the caller's string unchanged, so one endpoint serves both
        // adding and removing.
        Map<String, Object> map = new HashMap<>();
        map.put("bookIdList",bookIdList);
        map.put("isDelete",isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(map);

        bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int  code=  ClearTokenUtils.cleanToken( mcontext,bean.getCode(),bean.getMsg());
                    if(code==3){
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Success shows a fixed toast text and calls onRemoveSucc. A non-"200" code
                    // toasts the server message and calls onRemoveError.
                    if(bean.getCode().equals("200")){
                        ToastUtils.showShort("移出成功");
                        mView.onRemoveSucc();
                    }else{
                        ToastUtils.showShort(bean.getMsg());
                        mView.onRemoveError();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.onRemoveError();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }


    /**
     *行为轨迹-根据位置和范围获取应该展示的广告
     * */
    public void getPopByPageType(String pageType) {
        progressBar.showLoading();
        // The request is tagged "getPopByPageType", and the error branch cancels by that exact
        // string.
        actionService.getPopByPageType(pageType)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("getPopByPageType", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (code == 3) {
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        // Unlike the shelf and read-time calls, the full response bean is handed
                        // to the view, not just its data.
                        mView.GetPopByPageTypeReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.GetPopByPageTypeOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.cancelRequest("getPopByPageType");
                });
    }

}
