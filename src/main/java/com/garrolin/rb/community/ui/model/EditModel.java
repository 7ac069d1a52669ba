/*
 * Serves the edit-profile screen. It loads a user page by id and sends a partial profile update,
 * both through CommunityApi from RetrofitFactory.getInstance(), with no state kept between calls.
 * The update builds its map the same way as EditInfoModel.
 */
package com.garrolin.rb.community.ui.model;

import android.text.TextUtils;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.EditContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 编辑个人主页数据
 */
public class EditModel implements EditContract.IModel {
    @Override
    public Observable<ServerResult<NullResult>> updateUser(String imgUrl, int sex, String nickName, String notes, String background,int frameId) {
        Map<String, Object> map = new HashMap<>();
        // Null or empty strings are left out of the map, so the request carries only the text
        // fields the caller filled in.
        if (!TextUtils.isEmpty(imgUrl))
            map.put("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(nickName))
            map.put("nickName", nickName);
        if (!TextUtils.isEmpty(notes))
            map.put("notes", notes);
        if (!TextUtils.isEmpty(background))
            map.put("background", background);
        // frameId and sex use -1 to mean "omit". frameId stays an Integer here while sex becomes a
        // String, so sex 0 is sent as "0".
        if (frameId != -1)
            map.put("frameId", frameId);
        if (sex != -1)
            map.put("sex", String.valueOf(sex));
        return RetrofitFactory.getInstance().create(CommunityApi.class).updateUser(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<UserPage>> getUserPage(String userId) {
        // userId is forwarded unchanged as a String to CommunityApi.userPage.
        return RetrofitFactory.getInstance().create(CommunityApi.class).userPage(userId);
    }
}
