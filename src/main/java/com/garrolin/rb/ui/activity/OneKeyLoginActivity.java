package com.garrolin.rb.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

/**
 * One-key login through the carrier's number auth. That service is not available here, so the
 * screen says so, hands over to the phone-code login and closes. The login screens close it too
 * once a login succeeds.
 */
public class OneKeyLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showShort("一键登录暂不可用，请使用手机验证码登录");
        ARouter.getInstance().build("/user/rblogin").navigation();
        finish();
    }
}
