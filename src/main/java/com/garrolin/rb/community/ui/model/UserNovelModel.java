/*
 * Fetches an author's works from CommunityApi in one request, using fixed values instead of caller
 * paging.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.contract.UserNovelContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class UserNovelModel implements UserNovelContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<NovelFrame>>> getAuthorWorks(String authorId) {
        // The first two arguments are fixed at 1 and 99, so callers cannot choose them, and
        // authorId is forwarded unchanged.
        return RetrofitFactory.getInstance().create(CommunityApi.class).authorNovel(1, 99, authorId);
    }
}
