/*
 * Declares the account endpoints: several login routes, logout, account binding, profile read and
 * update, uploads, order and recharge history, coupons, feedback and the unread notice count.
 * Requests use three body encodings. These are a caller-built RequestBody, multipart parts for the
 * uploads, and url-encoded forms that Retrofit builds from @Field values. Most calls wrap their
 * bean in Response; RBUserInfo and getThirdInfo return ServerResult instead.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.bean.SucessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.server.entity.UserResult;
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * LoginVerify, LoginQq, LoginWechat and LoginPhone all decode into LoginPhoneBean, so code
     * reading a login result handles every route the same way.
     */
    @POST("login/verify")
    Observable<Response<LoginPhoneBean>> LoginVerify(@Body RequestBody body);

    @POST("login/logout")
    Observable<Response<RbSuccessBean>> LoginLogout(@Body RequestBody body);

    @POST("login/qq")
    Observable<Response<LoginPhoneBean>> LoginQq(@Body RequestBody body);

    @POST("login/wechat")
    Observable<Response<LoginPhoneBean>> LoginWechat(@Body RequestBody body);

    @POST("login/phone")
    Observable<Response<LoginPhoneBean>> LoginPhone(@Body RequestBody body);

    @POST("login/getPhoneCode")
    Observable<Response<RbSuccessBean>> LoginGetPhoneCode(@Body RequestBody body);

    /**
     * accountId is a String query like the paging values, so passing null drops it from the URL.
     */
    @GET("coupon/findList")
    Observable<Response<CouponFindListBean>> CouponFindList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("accountId") String accountId);

    @GET("user/getUserInfo")
    Observable<ServerResult<UserResult>> RBUserInfo();

    /**
     * Same path as UserOtherAccount, decoded into ThirdResult inside ServerResult.
     */
    @GET("user/getUserOtherAccount")
    Observable<ServerResult<ThirdResult>> getThirdInfo();

    @GET("user/getUserOtherAccount")
    Observable<Response<UserOtherAccountBean>> UserOtherAccount();

    @POST("file/upload")
    @Multipart
    Observable<Response<FileUploadBean>> FileUpLoad(@Part MultipartBody.Part file);

    /**
     * Each map key becomes a part name and each value that part's content, so the caller chooses
     * both the fields and their media types.
     */
    @Multipart
    @POST("upload/oss/image")
    Observable<Response<UpLoadFileBean>> uploadFile(@PartMap Map<String, RequestBody> value);

    @FormUrlEncoded
    @POST("user/check/info")
    Observable<Response<SucessBean>> upDateHead(@Field("icon") String icon);

    @POST("user/updateUserInfo")
    Observable<Response<RbSuccessBean>> updateUserInfo(@Body RequestBody body);

    @POST("user/bindWechat")
    Observable<Response<RbSuccessBean>> bindWechat(@Body RequestBody body);

    @POST("user/bindPhone")
    Observable<Response<RbSuccessBean>> BindPhone(@Body RequestBody body);

    @GET("account/getAccountByUser")
    Observable<Response<GetAccountByUserBean>> GetAccountByUser();

    @POST("user/bindQq")
    Observable<Response<RbSuccessBean>> bindQq(@Body RequestBody body);

    @GET("order/recharge/list")
    Observable<Response<RechargeListBean>> RechargeList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("order/consume/list")
    Observable<Response<ConSumeListBean>> ConsumeList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("order/consume/details/list")
    Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("user/forget/pswd")
    Observable<Response<SucessBean>> ForgetPswd(@Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password);

    /**
     * Takes a single phone form field, unlike LoginGetPhoneCode, which takes a prebuilt body.
     */
    @FormUrlEncoded
    @POST("sms/send/verify")
    Observable<Response<SucessBean>> SendCode(@Field("phone") String phone);

    @POST("feedback/addFeedbackInfo")
    Observable<Response<RbSuccessBean>> AddFeedbackInfo(@Body RequestBody body);

    @GET("notice/getUnreadNum")
    Observable<Response<UnreadNumBean>> getUnreadNum();
}
