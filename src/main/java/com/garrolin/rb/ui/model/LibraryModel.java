/*
 * Supplies the library contract's network calls: the channel data for a location number, update
 * information and a pop-up ad result. Each method creates a Retrofit service through
 * RetrofitFactory and returns its Observable for the caller to subscribe to.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.api.LibraryApi;
import com.garrolin.rb.server.api.ShellApi;
import com.garrolin.rb.server.entiity.library.ChannelResult;
import com.garrolin.rb.server.entiity.library.UpdateResult;
import com.garrolin.rb.server.entiity.shell.PopAdResult;
import com.garrolin.rb.ui.contract.LibraryContract;

import io.reactivex.Observable;

public class LibraryModel implements LibraryContract.IModel {

    @Override
    public Observable<ServerResult<ChannelResult>> getChannel(String locationNo) {
        return RetrofitFactory.getInstance().create(LibraryApi.class).getChannel(locationNo);
    }

    @Override
    public Observable<ServerResult<UpdateResult>> getUpdate() {
        return RetrofitFactory.getInstance().create(LibraryApi.class).getUpdate();
    }

    @Override
    public Observable<ServerResult<PopAdResult>> getPop() {
        // The pop-up ad comes from ShellApi, not LibraryApi, with a fixed argument that differs
        // from the one ShellModel.getAd passes.
        return RetrofitFactory.getInstance().create(ShellApi.class).getPop("2");
    }
}
