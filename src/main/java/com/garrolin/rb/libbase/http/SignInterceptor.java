package com.garrolin.rb.libbase.http;

import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request for the app's own server: "timestamp" carries the send time in milliseconds
 * and "sign" the same value encrypted with the key the app and the server share, so the server
 * can tell its own clients and stale requests apart. Before ServerManager is initialised requests
 * go out unsigned.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IServerEncrypt encrypt = ServerManager.get().getEncrypt();
        if (encrypt == null) {
            return chain.proceed(request);
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = encrypt.encrypt(timestamp);
        return chain.proceed(request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", sign == null ? "" : sign)
                .build());
    }
}
