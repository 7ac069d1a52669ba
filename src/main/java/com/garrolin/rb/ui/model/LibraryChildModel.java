/*
 * Fetches one library channel's data for the library child contract as an RxJava Observable from a
 * Retrofit LibraryApi service.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.api.LibraryApi;
import com.garrolin.rb.server.entiity.library.LibraryResult;
import com.garrolin.rb.ui.contract.LibraryChildContract;

import io.reactivex.Observable;

public class LibraryChildModel implements LibraryChildContract.IModel {
    @Override
    public Observable<ServerResult<LibraryResult>> getChannelResult(int id) {
        // The integer id is sent as text, together with fixed string arguments.
        return RetrofitFactory.getInstance().create(LibraryApi.class).getChannelData(String.valueOf(id),
                "1", "200");
    }
}
