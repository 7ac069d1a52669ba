package com.garrolin.rb.libbase.http.token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that makes every network response storable in the HTTP cache without
 * letting it be reused while online (max-age=0). Offline requests are sent with FORCE_CACHE by
 * RetrofitFactory and are then answered from these stored responses.
 */
public class HttpCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
