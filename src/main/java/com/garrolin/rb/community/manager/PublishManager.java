/*
 * Lazily created singleton that decides whether the current user may publish in the community and,
 * when not, sends them to login or shows a dialog explaining what is missing.
 */
package com.garrolin.rb.community.manager;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.community.component.dialog.CuteOptionDialog;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;

public class PublishManager {

    private static volatile PublishManager instance;

    public static PublishManager getInstance() {
        if (instance == null) {
            synchronized (PublishManager.class) {
                if (instance == null) {
                    instance = new PublishManager();
                }
            }
        }
        return instance;
    }

    private PublishManager() {

    }

    /**
     * The checks run in a fixed order: login, then posting level, then a bound phone. They stop at
     * the first failure, so a user lacking both the level and a phone sees only the level dialog.
     * Each failure starts login or shows a dialog and then returns false, so callers must not go
     * on publishing. Only when all three checks pass does it return true.
     */
    public boolean canPublish(Context context) {
        if (!TokenManager.getInstance().isLogin()) {
            TokenManager.getInstance().goLogin();
            return false;
        }
        if (!UserManager.getInstance().canPost()) {
            DialogHelper.showCenter(context, new CuteOptionDialog(context,
                "等级达到Lv2",
                "使用\"轻小说大全\"，获得更多经验", "我知道了",
                "经验值说明", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // Confirming opens the in-app web page about experience points; cancelling
                    // does nothing further.
                    ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "experience").navigation();
                }

                @Override
                public void onCancel() {

                }
            }));
            return false;
        } else if (!UserManager.getInstance().hasPhone()) {
            DialogHelper.showCenter(context, new CuteOptionDialog(context,
                "绑定手机号",
                "根据《网络安全法》社区发言规定", "我知道了",
                "绑定手机", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // Confirming opens the screen for binding a phone number.
                    ARouter.getInstance().build("/user/updataphone").navigation();
                }

                @Override
                public void onCancel() {

                }
            }));
            return false;
        }
        return true;
    }

}
