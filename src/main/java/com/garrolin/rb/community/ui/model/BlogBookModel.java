/*
 * Book lookup for posts: fetches a shelf list for a sex type, or searches novels by name page by
 * page, through CommunityApi with a page size of 15.
 */
package com.garrolin.rb.community.ui.model;

import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.book.SearchListResult;
import com.garrolin.rb.community.server.entity.book.ShellListResult;
import com.garrolin.rb.community.ui.contract.BlogBookContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class BlogBookModel implements BlogBookContract.IModel {
    @Override
    public Observable<ServerResult<ShellListResult>> getShell(int sexType) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getShell(sexType, 15);
    }

    @Override
    public Observable<ServerResult<SearchListResult>> search(int page, String name) {
        // The page number and page size are sent as strings, and the name goes first.
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .searchNovel(name, String.valueOf(page), "15");
    }
}
