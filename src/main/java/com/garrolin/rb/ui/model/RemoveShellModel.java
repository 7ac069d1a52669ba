/*
 * Model for RemoveShellContract. getShell loads the shell list with the same fixed arguments that
 * ShellModel uses, and manageShell posts a request body built by the caller and returns a
 * NullResult.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.api.ShellApi;
import com.garrolin.rb.server.entiity.ShellResult;
import com.garrolin.rb.server.impl.bean.NullResult;
import com.garrolin.rb.ui.contract.RemoveShellContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RemoveShellModel implements RemoveShellContract.IModel {

    @Override
    public Observable<ServerResult<ShellResult>> getShell() {
        return RetrofitFactory.getInstance().create(ShellApi.class).getShell(1, 1000);
    }

    @Override
    public Observable<ServerResult<NullResult>> manageShell(RequestBody body) {
        return RetrofitFactory.getInstance().create(ShellApi.class).manageShell(body);
    }
}
