/*
 * Fetches a page of novels for a tag from CommunityApi, passing the caller's extra string and page
 * number along.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.contract.TagNovelContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class TagNovelModel implements TagNovelContract.IModel {

    @Override
    public Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(String extra, int page) {
        // Page size is fixed at 15 and comes after page, and extra is forwarded without checks.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getTagNovel(extra, page, 15);
    }
}
