/*
 * Shows the installed app's version name, with a back button and two rows that open the privacy
 * and user agreements through the shared web page route. afterViews creates the presenter and
 * links it back to this view, reads the version, then writes it to the text view once.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.AboutOurIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.AboutOurPresenter;

@Route(path = "/user/aboutour")
public class AboutOurActivity extends BaseMvpActivity<AboutOurPresenter> implements AboutOurIView {


    @BindView(3858)
    TextView aAboutOur_Txt_VersionName;

    String version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    public void afterViews() {
        mPresenter = new AboutOurPresenter(this);
        mPresenter.mView = this;
        // initData must run before initView, because initView writes the version that initData
        // reads; in the other order the text would be set from a null field.
        initData();
        initView();
    }

    private void initData() {
        version = ApkInfoUtil.appGetVersion(AboutOurActivity.this);
    }

    private void initView() {
        aAboutOur_Txt_VersionName.setText(version);
    }


    @OnClick(3848)
    public void aAboutOur_Img_Back() {
        finish();
    }

    @OnClick(3853)
    public void aAboutOur_Txt_PrivateAgreement() {
        goHtml("privacy");
    }

    @OnClick(3857)
    public void aAboutOur_Txt_UserAgreement() {
        goHtml("useragreement");
    }

    /**
     * Passes the given tag, such as "privacy", as htmlurl, together with a fixed webTag and
     * isShowTab "1"; the web page route decides what that tag loads.
     */
    public void goHtml(String htmlUrl){
        ARouter.getInstance().build("/home/jsweb").
                withString("webTag", "GiveDialog").
                withString("isShowTab","1").
                withString("htmlurl",htmlUrl).
                navigation();
    }
}
