/*
 * Model for ShellContract that wraps three ShellApi calls as Observables: the shell list, the read
 * time and a pop-up ad. Each call creates a ShellApi service through RetrofitFactory and passes
 * fixed arguments.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.api.ShellApi;
import com.garrolin.rb.server.entiity.ReadTime;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.server.entiity.shell.PopAdResult;
import com.garrolin.rb.ui.contract.ShellContract;

import io.reactivex.Observable;

public class ShellModel implements ShellContract.IModel {
    @Override
    public Observable<ServerResult<ShellResult>> getShell() {
        return RetrofitFactory.getInstance().create(ShellApi.class).getShell(1, 1000);
    }

    @Override
    public Observable<ServerResult<ReadTime>> getReadTime() {
        return RetrofitFactory.getInstance().create(ShellApi.class).getReadTime();
    }

    @Override
    public Observable<ServerResult<PopAdResult>> getAd() {
        // Same endpoint as LibraryModel.getPop but with a different fixed argument.
        return RetrofitFactory.getInstance().create(ShellApi.class).getPop("1");
    }
}
