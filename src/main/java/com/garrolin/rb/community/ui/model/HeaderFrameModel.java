/*
 * Backs the avatar frame screen. It lists the available frames, saves a chosen frame through the
 * same partial profile update used by the edit models, and loads the user page. Each call creates
 * CommunityApi from RetrofitFactory.getInstance(), and nothing is stored between calls, so the
 * caller controls the order.
 */
package com.garrolin.rb.community.ui.model;

import android.text.TextUtils;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.UserFrame;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.HeaderFrameContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 头像框页面数据
 */
public class HeaderFrameModel implements HeaderFrameContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<UserFrame>>> getFrames() {
        // The frame list comes back wrapped in ListResult, with no paging arguments.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getFrames();
    }

    @Override
    public Observable<ServerResult<NullResult>> updateUser(String imgUrl, int sex, String nickName, String notes, String background, int frameId) {
        Map<String, Object> map = new HashMap<>();
        // Null or empty strings are skipped through TextUtils.isEmpty, so only filled-in text
        // fields reach the server.
        if (!TextUtils.isEmpty(imgUrl))
            map.put("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(nickName))
            map.put("nickName", nickName);
        if (!TextUtils.isEmpty(notes))
            map.put("notes", notes);
        if (!TextUtils.isEmpty(background))
            map.put("background", background);
        // Unlike EditModel and EditInfoModel, frameId is converted to a String here, so frame 5 is
        // sent as "5" rather than the number 5. A value of -1 still omits the key.
        if (frameId != -1)
            map.put("frameId", String.valueOf(frameId));
        if (sex != -1)
            map.put("sex", String.valueOf(sex));
        return RetrofitFactory.getInstance().create(CommunityApi.class).updateUser(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<UserPage>> getUserPage(String userId) {
        // This is the same user page lookup as in EditModel, forwarding userId unchanged.
        return RetrofitFactory.getInstance().create(CommunityApi.class).userPage(userId);
    }
}
