/*
 * Declares account calls: profile, unread count, consumption and recharge records, coupons,
 * uploads, feedback, and phone, QQ and WeChat login and binding. Most return a Retrofit Response
 * wrapper. RBUserInfo and getThirdResult return a ServerResult directly, so the HTTP status does
 * not reach their subscribers.
 */
package com.garrolin.rb.service.services;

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
import retrofit2.http.Part;

public interface UserService {

    /* 用户基本信息 */
    Observable<ServerResult<UserResult>> RBUserInfo();

    /* 未读消息数 */
    Observable<Response<UnreadNumBean>> getUnreadNum();

    Observable<Response<ConSumeListBean>> ConsumeList(String pageNo, String pageSize);

    /**
     * Same paging as ConsumeList, plus a changeType filter.
     */
    Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(String pageNo, String pageSize, String changeType);

    Observable<Response<RechargeListBean>> RechargeList(String pageNo, String pageSize);

    Observable<Response<GetAccountByUserBean>> GetAccountByUser();

    /*注销*/
    Observable<Response<RbSuccessBean>> LoginLogout(RequestBody requestBody);

    /**
     * Filters coupons by a status string.
     */
    Observable<Response<CouponFindListBean>> CouponFindList(String pageNo, String pageSize, String status);

    /**
     * Sends a single multipart part, whereas uploadFile takes a map of named RequestBody parts.
     */
    Observable<Response<FileUploadBean>> FileUpLoad(@Part MultipartBody.Part file);

    Observable<Response<RbSuccessBean>> AddFeedbackInfo(RequestBody requestBody);

    Observable<ServerResult<ThirdResult>> getThirdResult();

    Observable<Response<RbSuccessBean>> LoginGetPhoneCode(RequestBody requestBody);

    Observable<Response<UpLoadFileBean>> uploadFile(Map<String, RequestBody> requestBodyMap);

    Observable<Response<RbSuccessBean>> updateUserInfo(RequestBody requestBody);

    /**
     * LoginPhone, LoginVerify, LoginQq and LoginWechat all return LoginPhoneBean, while the bind
     * calls return only RbSuccessBean.
     */
    Observable<Response<LoginPhoneBean>> LoginPhone(RequestBody requestBody);

    Observable<Response<LoginPhoneBean>> LoginVerify(RequestBody requestBody);

    Observable<Response<LoginPhoneBean>> LoginQq(RequestBody requestBody);

    Observable<Response<RbSuccessBean>> bindQq(RequestBody requestBody);

    Observable<Response<LoginPhoneBean>> LoginWechat(RequestBody requestBody);

    Observable<Response<RbSuccessBean>> bindWechat(RequestBody requestBody);

    Observable<Response<RbSuccessBean>> BindPhone(RequestBody requestBody);

    /**
     * SendCode, ForgetPswd and upDateHead take plain strings and return SucessBean instead of
     * RbSuccessBean.
     */
    Observable<Response<SucessBean>> SendCode(String phone);

    Observable<Response<SucessBean>> ForgetPswd(String phone, String code, String password);

    Observable<Response<SucessBean>> upDateHead(String icon);

    Observable<Response<UserOtherAccountBean>> UserOtherAccount();

}
