package com.garrolin.rb;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application for Robolectric, which keeps loaded classes between tests: ARouter's
 * static state of the previous test is dropped (destroy() needs debug mode) before the app
 * registers its routes and initialises ARouter again.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYetInitialised) {
            // first test
        }
        super.onCreate();
    }
}
