/*
 * Lazily builds one shared Retrofit instance through a holder class, and create() makes services
 * from it. The OkHttp client behind it has a 20-thread dispatcher, a 100 MB disk cache, logging, a
 * network cache interceptor, a header interceptor and a signing interceptor. The header
 * interceptor reads the token and device data on every request, and when the device is offline it
 * forces the answer to come from cache. The first getInstance call needs the application's
 * onCreate to have run, because the constructor reads the context, the debug flag and
 * ServerManager.
 */
package com.garrolin.rb.libbase.http;

import android.os.Build;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.http.token.HttpCacheInterceptor;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.utils.NetCheckUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private final Retrofit retrofit;


    public static RetrofitFactory getInstance() {
        // The JVM initialises Holder only on first access, and only once, so the factory is
        // created lazily without locking.
        return Holder.FACTORY;
    }

    private RetrofitFactory() {
        // The object is not kept; only what its constructor does matters here.
        new YbTokenService();

        // Instance field initialisers run before the constructor body, so the interceptor field
        // declared below is already set when initClient uses it.
        retrofit = new Retrofit.Builder()
            .baseUrl(ServerManager.url("https://api.app.example/api/client/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .client(initClient())
            .build();
    }


    private OkHttpClient initClient() {
        // The pool and the max-request limit are both 20, so at most 20 calls run at once and the
        // rest queue in the dispatcher.
        Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(20));
        dispatcher.setMaxRequests(20);

        // 100 * 1024 * 1024 = 104,857,600 bytes of disk cache under the app cache directory.
        Cache cache = new Cache(new File(BaseApplication.getContext().getCacheDir(), "httpCache"),
            100 * 1024 * 1024);

        // Application interceptors run in the order they are added: logging, then headers, then
        // signing. The logger therefore records the request before the header and sign
        // interceptors change it. The network interceptor runs only for calls that actually go to
        // the network.
        return new OkHttpClient.Builder()
            .cache(cache)
            .dispatcher(dispatcher)
            .addInterceptor(initLogInterceptor())
            .addNetworkInterceptor(new HttpCacheInterceptor())
            .addInterceptor(interceptor)
            .addInterceptor(new SignInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    }


    /**
     * 设置log拦截器
     */
    private Interceptor initLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies; other builds log nothing.
        interceptor.setLevel(BaseApplication.instance().isDebug()
            ? HttpLoggingInterceptor.Level.BODY
            : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    // 修改头信息
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // equals is called on the token, so getToken must not return null. OkHttp also rejects
            // null header values, so the device, channel, agent and IMEI values must be non-null.
            String token = TokenManager.getInstance().getToken();
            String deviceNo = ConfigManager.getInstance().getDevice();
            String channel = ConfigManager.getInstance().getChannel();
            String userAgent = ConfigManager.getInstance().getAgent();
            String imei = ConfigManager.getInstance().getIMEI();
            // model falls back to an empty string if reading Build.MODEL fails.
            String model = "";
            try {
                model = android.os.Build.MODEL;
            } catch (Exception e) {
            }

            Request request;
                // When offline, FORCE_CACHE skips the network and no headers are added. If nothing
                // is cached, OkHttp answers with a 504, which BasePresenter's error mapping turns
                // into its own message.
                if (!NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
                    request = chain.request()
                            .newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    return chain.proceed(request);
                }
            // Without a token, the request also gets Content_Type and charset headers and an empty
            // token header. In both branches, User-Agent is removed before it is added, so only
            // one value is sent.
            if (token.equals("")) {
                request = chain.request()
                        .newBuilder()
                        .addHeader("Content_Type", "application/json")
                        .addHeader("charset", "UTF-8")
                        .addHeader("deviceNo", deviceNo) // 唯一标识
                        .addHeader("imei", imei) // 唯一标识
                        .addHeader("token", "")
                        .addHeader("platform", "1")
                        .addHeader("targetModel", model)
                        .addHeader("channel", channel)
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", userAgent)
                        .addHeader("version", "1.0.0")
                        .addHeader("cityCode","310300")
                        .build();
            } else {
                request = chain.request().newBuilder()
                        .addHeader("token", token)
                        .addHeader("deviceNo", deviceNo)
                        .addHeader("imei", imei) // 唯一标识
                        .addHeader("platform", "1")
                        .addHeader("targetModel", model)
                        .addHeader("channel", channel)
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", userAgent)
                        .addHeader("version", "1.0.0")
                        .addHeader("cityCode","310300")
                        .build();

            }
            return chain.proceed(request);
        }
    };


    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static class Holder {
        private static final RetrofitFactory FACTORY = new RetrofitFactory();
    }
}
