/*
 * Abstract application base that, when the process starts, stores itself in static fields and then
 * sets up, in order, routing, the WeChat API handle, the server configuration, the logger and a
 * global RxJava error handler. Subclasses supply the debug flag, the version name, the server
 * config and the encryption object built from that config's key. Other code reaches the app
 * through the static getContext, instance and getWxApi, which return null until onCreate has run.
 * addActivityLifeCallBack, once a caller invokes it, keeps the latest LoginAuthActivity so that
 * getLoginAuthContext can return it.
 */
package com.garrolin.rb.libbase.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;
import com.garrolin.rb.libbase.utils.ZLog;
import com.garrolin.rb.libbase.utils.logger.L;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseApplication extends MultiDexApplication {
    private static BaseApplication instance;
    public static Context context;
    public static IWXAPI api;
    /**
     * Set only by the callback registered in addActivityLifeCallBack, so it stays null until a
     * LoginAuthActivity is created after that registration. Each later one overwrites it, and
     * nothing here clears it.
     */
    public Activity LoginAuthContext;

    public Activity getLoginAuthContext() {
        return LoginAuthContext;
    }


    public static Context getContext() {
        return context;
    }

    public static BaseApplication instance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before any other setup, because the router, the WeChat API and code
        // that later calls getContext or instance all rely on them.
        context = this;
        instance = this;
        // ZLog gets a copy of the flag once, so a later change in what isDebug returns does not
        // reach it.
        ZLog.isDebug = isDebug();
        if (isDebug()) {
            ARouter.openLog();     // Print log
            ARouter.openDebug();
        }



        // 全局初始化路由
        ARouter.init(this);
        // 微信
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID",false);
        // Registers the app under the same ID that was passed to createWXAPI.
        api.registerApp("WX_APP_ID");


        // The server is configured at this point, so code that reads ServerManager must not run
        // before onCreate gets here.
        initServer();
        initLogger();

        initRxErrorHandler();
    }
public static IWXAPI getWxApi() {
 return api;
}


    protected void initRxErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber come here and are only logged. Without
        // a handler, RxJava passes them to the thread's uncaught-exception handler, which normally
        // ends the app.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                L.e("RxJava", throwable);
            }
        });
    }

    protected void initServer() {
        // The config is built first because the encryption object is created from its key.
        IServerConfig config = initServerConfig();
        IServerEncrypt encrypt = initServerEncrypt(config.getKey());
        ServerManager.get().init(config, encrypt);
    }

    protected abstract IServerConfig initServerConfig();

    protected abstract IServerEncrypt initServerEncrypt(String key);

    protected void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // isDebug is asked on every log call, so the debug flag gates every line that
                // Logger prints.
                return isDebug();
            }
        });
    }

    // 初始化阿里云热修复
    private void initSophix() {
        // initialize must run before queryAndLoadNewPatch, because the query needs the manager
        // that this chain has just configured with the version from versionName.
        SophixManager.getInstance().setContext(this)
            .setAppVersion(versionName())
            .setAesKey(null)
            .setEnableDebug(true)
            .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                @Override
                public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                    // 补丁加载回调通知
                    if(code == 1){
                        // 表明补丁加载成功
                        Log.e("表明补丁加载成功","..........");
                    }else if(code == 12){
                        // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启
                        Log.e("开发者可提示用户或者强制重启","..........");
                    }else{
                        // 其它错误信息
                        Log.e("其它错误信息","..........");
                    }
                }
            }).initialize();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }


    public abstract String versionName();

    public abstract boolean isDebug();

    public void addActivityLifeCallBack() {
        // Each call registers a new callback, so calling this twice logs every activity creation
        // twice.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.e("onActivityCreated","..............xxxxxxxxxx"+activity.getLocalClassName());
                if(activity instanceof LoginAuthActivity){
                    LoginAuthContext=activity;
                    Log.e("onActivityCreated","..............zzzzzzzzz");
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }


}
