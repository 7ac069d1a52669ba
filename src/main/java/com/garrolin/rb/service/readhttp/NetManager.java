/*
 * Holds one process-wide Retrofit setup for the reading API and hands out ApiService proxies from
 * it. The private constructor runs initRetrofitManager, which builds the header interceptor, then
 * the OkHttp client, then Retrofit with Gson conversion and an io-scheduler RxJava adapter. Each
 * request passes through the header interceptor, SignInterceptor and the body logger, in the order
 * they are added. getInstance returns the single instance and also sets the log tag that all
 * callers share.
 */
package com.garrolin.rb.service.readhttp;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.http.SignInterceptor;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.utils.NetCheckUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 发送请求 管理类
 * 使用单例模式获取实例
 */
public class NetManager {

    private static final Logger LOG = Logger.getLogger(NetManager.class.getName());
    static String tag;
    /**
     * Volatile so that the unlocked null test in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile NetManager netManager;
    private Interceptor interceptor;//拦截器
    private Retrofit retrofit;
    private OkHttpClient mOkHttpClient;
    private Boolean debug = true;

    /**
     * 获取类实例
     */
    private NetManager() {
        //初始化请求管理类
        initRetrofitManager();
    }

    /**
     * 设置单例模式
     */
    public static NetManager getInstance(String Tag) {
        // The inner test stops two threads that both saw null from each building a client.
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    netManager = new NetManager();
                }
            }
        }
        // Overwritten on every call, so all requests log under the tag of the most recent caller.
        tag = Tag;
        return netManager;
    }

    /**
     * initRetrofitManager calls this only after assigning interceptor. Connect, read and write
     * each time out after 30 seconds, and no proxy is used.
     */
    public OkHttpClient createDefaultClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new SignInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Logs only when debug is true and the running app's FLAG_DEBUGGABLE bit
                        // is set; otherwise the BODY-level output is dropped.
                        if (debug && (BaseApplication.getContext().getApplicationInfo().flags
                                & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            Log.d(tag, message);
                        }
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    /**
     * 初始化 请求类
     */
    private void initRetrofitManager() {
        new YbTokenService();
        interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Read on each request, so a new token applies to the next call without rebuilding
                // the client.
                String token = TokenManager.getInstance().getToken();
                //统一添加token的地方
                String deviceNo = ConfigManager.getInstance().getDevice();
                String downloadChannel = ConfigManager.getInstance().getChannel();
                String imei = ConfigManager.getInstance().getIMEI();
                // Stays empty if reading the device model throws.
                String model = "";
                try {
                    model = Build.MODEL;
                } catch (Exception e) {

                }
                // When offline, no headers are added and FORCE_CACHE makes OkHttp answer only from
                // its cache, never from the network.
                if (!NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
                    Request request2 = chain.request();
                    request2 = request2.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)// 从缓存获取
                            .build();
                    return chain.proceed(request2);
                }
                Request request = null;
                // An empty token also adds Content_Type and charset headers and sends an empty
                // token header; otherwise only the token and device headers go out. Platform,
                // version and city code are fixed values in both branches.
                if (token.equals("")) {
                    request = chain.request().newBuilder()
                            .addHeader("Content_Type", "application/json")
                            .addHeader("charset", "UTF-8")
                            .addHeader("token", "")
                            .addHeader("deviceNo", deviceNo)
                            .addHeader("imei", imei)
                            .addHeader("platform", "1")
                            .addHeader("targetModel", model)
                            .addHeader("channel", downloadChannel)
                            .addHeader("version", "1.0.0")
                            .addHeader("cityCode", "310300")
                            .build();
                } else {
                    request = chain.request().newBuilder()
                            .addHeader("token", token)
                            .addHeader("deviceNo", deviceNo)
                            .addHeader("imei", imei)
                            .addHeader("platform", "1")
                            .addHeader("targetModel", model)
                            .addHeader("channel", downloadChannel)
                            .addHeader("version", "1.0.0")
                            .addHeader("cityCode", "310300")
                            .build();
                }
                return chain.proceed(request);
            }

        };
        // Retrofit needs the base URL to end with a slash so that ApiService's relative paths
        // append to it. Every call subscribes on Schedulers.io().
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerManager.url("https://api.reader.example/api/reader/client/"))
                .client(createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create(buildGson2()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * 获取 Api的接口服务
     */
    public ApiService Apiservice() {
        // Returns a new proxy on each call, and all of them share this Retrofit instance and its
        // client.
        return retrofit.create(ApiService.class);
    }

    private static Gson buildGson2() {
        // serializeNulls sends null fields as JSON null, and IDENTITY uses Java field names
        // unchanged as JSON keys, so bean fields must match the server's names exactly.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
        return gson;
    }
}
