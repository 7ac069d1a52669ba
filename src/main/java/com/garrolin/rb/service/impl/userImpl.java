/*
 * Groups the user-facing server calls: profile reads, paged consume, recharge and coupon lists,
 * login by phone, code, QQ and WeChat, account binding, feedback and file uploads. Each method
 * forwards to its UserApi counterpart, and no state is kept between calls. RBUserInfo and
 * getThirdResult return ServerResult, and the rest return a retrofit Response wrapping a bean, so
 * callers handle the two groups differently.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.bean.SucessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.api.UserApi;
import com.garrolin.rb.service.bean.ConSumeListBean;
import com.garrolin.rb.service.bean.ConsumeDetailsListBean;
import com.garrolin.rb.service.bean.CouponFindListBean;
import com.garrolin.rb.service.bean.FileUploadBean;
import com.garrolin.rb.service.bean.GetAccountByUserBean;
import com.garrolin.rb.service.bean.LoginPhoneBean;
import com.garrolin.rb.service.bean.RechargeListBean;
import com.garrolin.rb.service.bean.UnreadNumBean;
import com.garrolin.rb.service.bean.UpLoadFileBean;
import com.garrolin.rb.service.bean.UserOtherAccountBean;
import com.garrolin.rb.service.services.UserService;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Adapter from UserService to UserApi. Every method looks the api up through RetrofitFactory
 * and passes its arguments through unchanged; nothing is sent until the Observable is subscribed.
 */
public class userImpl implements UserService {
    /**
     * This returns ServerResult<UserResult> instead of a Response wrapper, unlike most calls in
     * this class.
     */
    @Override
    public Observable<ServerResult<UserResult>> RBUserInfo() {
        return RetrofitFactory.getInstance().create(UserApi.class).RBUserInfo();
    }

    /**
     * The answer bean declares no data fields, so only its base-class part can be read.
     */
    @Override
    public Observable<Response<UnreadNumBean>> getUnreadNum() {
        return RetrofitFactory.getInstance().create(UserApi.class).getUnreadNum();
    }

    /**
     * Page number and size are passed as strings exactly as given. Empty or negative values are
     * not checked here.
     */
    @Override
    public Observable<Response<ConSumeListBean>> ConsumeList(String pageNo, String pageSize) {
        return RetrofitFactory.getInstance().create(UserApi.class).ConsumeList(pageNo, pageSize);
    }

    /**
     * changeType is passed on beside the paging values, also unchecked.
     */
    @Override
    public Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(String pageNo, String pageSize, String changeType) {
        return RetrofitFactory.getInstance().create(UserApi.class).ConsumeDetailsList(pageNo, pageSize, changeType);
    }

    @Override
    public Observable<Response<RechargeListBean>> RechargeList(String pageNo, String pageSize) {
        return RetrofitFactory.getInstance().create(UserApi.class).RechargeList(pageNo, pageSize);
    }

    @Override
    public Observable<Response<GetAccountByUserBean>> GetAccountByUser() {
        return RetrofitFactory.getInstance().create(UserApi.class).GetAccountByUser();
    }

    /**
     * The caller builds the request body, and this method neither reads nor changes it.
     */
    @Override
    public Observable<Response<RbSuccessBean>> LoginLogout(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginLogout(requestBody);
    }

    @Override
    public Observable<Response<CouponFindListBean>> CouponFindList(String pageNo, String pageSize, String status) {
        return RetrofitFactory.getInstance().create(UserApi.class).CouponFindList(pageNo, pageSize, status);
    }

    /**
     * This takes one multipart part, while uploadFile below takes a map of bodies. The two reach
     * different UserApi methods and return different beans.
     */
    @Override
    public Observable<Response<FileUploadBean>> FileUpLoad(MultipartBody.Part file) {
        return RetrofitFactory.getInstance().create(UserApi.class).FileUpLoad(file);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddFeedbackInfo(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).AddFeedbackInfo(requestBody);
    }

    /**
     * The names differ: getThirdResult forwards to UserApi.getThirdInfo, so searching for only one
     * name finds only half of the path.
     */
    @Override
    public Observable<ServerResult<ThirdResult>> getThirdResult() {
        return RetrofitFactory.getInstance().create(UserApi.class).getThirdInfo();
    }

    @Override
    public Observable<Response<RbSuccessBean>> LoginGetPhoneCode(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginGetPhoneCode(requestBody);
    }

    /**
     * The map of bodies goes on as is, and an empty map is not rejected here.
     */
    @Override
    public Observable<Response<UpLoadFileBean>> uploadFile(Map<String, RequestBody> requestBodyMap) {
        return RetrofitFactory.getInstance().create(UserApi.class).uploadFile(requestBodyMap);
    }

    @Override
    public Observable<Response<RbSuccessBean>> updateUserInfo(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).updateUserInfo(requestBody);
    }

    /**
     * LoginPhone, LoginVerify, LoginQq and LoginWechat all answer with LoginPhoneBean, so one
     * result handler can serve every login route.
     */
    @Override
    public Observable<Response<LoginPhoneBean>> LoginPhone(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginPhone(requestBody);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginVerify(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginVerify(requestBody);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginQq(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginQq(requestBody);
    }

    /**
     * bindQq, bindWechat and BindPhone answer with the base success bean, which carries no binding
     * data. UserOtherAccount is the call that returns the bound accounts.
     */
    @Override
    public Observable<Response<RbSuccessBean>> bindQq(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).bindQq(requestBody);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginWechat(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginWechat(requestBody);
    }

    @Override
    public Observable<Response<RbSuccessBean>> bindWechat(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).bindWechat(requestBody);
    }

    @Override
    public Observable<Response<RbSuccessBean>> BindPhone(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(UserApi.class).BindPhone(requestBody);
    }

    /**
     * SendCode, ForgetPswd and upDateHead take plain strings and return SucessBean, a different
     * type from the RbSuccessBean of the body-based calls.
     */
    @Override
    public Observable<Response<SucessBean>> SendCode(String phone) {
        return RetrofitFactory.getInstance().create(UserApi.class).SendCode(phone);
    }

    /**
     * The three strings go out in the order phone, code, password. Swapping them at the call site
     * still compiles but sends the wrong values.
     */
    @Override
    public Observable<Response<SucessBean>> ForgetPswd(String phone, String code, String password) {
        return RetrofitFactory.getInstance().create(UserApi.class).ForgetPswd(phone, code, password);
    }

    @Override
    public Observable<Response<SucessBean>> upDateHead(String icon) {
        return RetrofitFactory.getInstance().create(UserApi.class).upDateHead(icon);
    }

    @Override
    public Observable<Response<UserOtherAccountBean>> UserOtherAccount() {
        return RetrofitFactory.getInstance().create(UserApi.class).UserOtherAccount();
    }
}
