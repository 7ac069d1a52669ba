/*
 * Fetches one page of NovelFrame items for a user from CommunityApi.getUserShell, keeping no state
 * between calls.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.contract.UserShellContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class UserShellModel implements UserShellContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(int userId, int page) {
        // Page size is fixed at 15 and follows page, the same order getUserBlog uses.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getUserShell(userId, page, 15);
    }
}
