/*
 * Sends a partial profile update that includes only the fields the caller filled in. Empty strings
 * and -1 mark a field to skip.
 */
package com.garrolin.rb.community.ui.model;

import android.text.TextUtils;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.ui.contract.EditInfoContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 编辑资料数据
 */
public class EditInfoModel implements EditInfoContract.IModel {

    @Override
    public Observable<ServerResult<NullResult>> updateUser(String imgUrl, int sex, String nickName, String notes, String background, int frameId) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one skips the key. Example:
        // updateUser(null, 1, "nick", "", null, -1) sends a map with only nickName "nick" and sex
        // "1".
        if (!TextUtils.isEmpty(imgUrl))
            map.put("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(nickName))
            map.put("nickName", nickName);
        if (!TextUtils.isEmpty(notes))
            map.put("notes", notes);
        if (!TextUtils.isEmpty(background))
            map.put("background", background);
        // -1 means "not set" for both frameId and sex. frameId is stored as an Integer, while sex
        // is converted to a String.
        if (frameId != -1)
            map.put("frameId", frameId);
        if (sex != -1)
            map.put("sex", String.valueOf(sex));
        return RetrofitFactory.getInstance().create(CommunityApi.class).updateUser(MapToJsonUtil.MapToJson(map));
    }

}
