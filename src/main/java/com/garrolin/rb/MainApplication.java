package com.garrolin.rb;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.garrolin.rb.component.preview.MyImageLoader;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The app's Application: server settings and the start-up the code relies on.
 */
public class MainApplication extends BaseApplication {
    /** Key shared with the server for chapter text and share parameters. */
    private static final String SERVER_KEY = "Rb2Novel";
    /** Setting that points the backend addresses the code names at another server. */
    public static final String SERVER_PROPERTY = "rb.server";
    /** Route tables made by arouter-compiler: arouter-api's own and the app's. */
    private static final String[] ROUTE_MODULES = {"arouterapi", "rb"};

    @Override
    public void onCreate() {
        // Handed over before ARouter.init (in super.onCreate), which keeps them; its scan of the
        // installed dex files finds no route table where none is installed that way.
        registerRoutes();
        Hawk.init(this).build();
        super.onCreate();
        ZoomMediaLoader.getInstance().init(new MyImageLoader());
    }

    private void registerRoutes() {
        try {
            for (String module : ROUTE_MODULES) {
                IRouteRoot root = (IRouteRoot) Class.forName(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                root.loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
                // Services looked up by interface (e.g. SerializationService for withObject) need the
                // provider index, which only the register step the auto-register plugin calls fills.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables", e);
        }
    }

    @Override
    protected IServerConfig initServerConfig() {
        String server = System.getProperty(SERVER_PROPERTY, "");
        return new IServerConfig() {
            @Override
            public String getKey() {
                return SERVER_KEY;
            }

            /** With the setting, https://host/path is served at <setting>/host/path. */
            @Override
            public String getUrl(String url) {
                if (server.isEmpty() || url == null || !url.startsWith("https://")) {
                    return url;
                }
                return server + "/" + url.substring("https://".length());
            }
        };
    }

    @Override
    protected IServerEncrypt initServerEncrypt(String key) {
        return new IServerEncrypt() {
            @Override
            public String encrypt(String plain) {
                try {
                    return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE)
                            .doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String decrypt(String text) {
                try {
                    return new String(cipher(Cipher.DECRYPT_MODE)
                            .doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            private Cipher cipher(int mode) throws Exception {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(mode, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
                return cipher;
            }
        };
    }

    @Override
    public String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
