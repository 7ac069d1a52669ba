/*
 * Lets the user replace their signature text. The current value arrives as an intent extra in sign
 * and is shown only as a hint, and the save button sends the trimmed input to the presenter. A
 * loading indicator goes up before the request and comes down in whichever of onEditSucc or
 * onEditFailed is called back. Success closes the screen, while failure shows the message and
 * keeps the input for another try.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.contract.EditInfoContract;
import com.garrolin.rb.community.ui.presenter.EditInfoPresenter;
import com.garrolin.rb.component.LimitEditText;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/home/activity_sign_edit")
public class EditSignActivity extends BasePresenterActivity<EditInfoPresenter>
        implements EditInfoContract.IView, CancelAdapt {
    @BindView(R.id.etSign)
    LimitEditText etSign;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @Autowired
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void initView() {
        // The old signature is set as a hint, not as text, so the field starts empty and an
        // untouched save sends nothing.
        if (!TextUtils.isEmpty(sign)) {
            etSign.setHint(sign);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onEditSucc() {
        showLoading(false);
        finish();
    }

    @Override
    public void onEditFailed(String msg) {
        showLoading(false);
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.tv_save)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            String str = etSign.getEditableText().toString();
            // Blank or whitespace-only input returns silently, with no loading shown and no
            // request made.
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim())) {
                return;
            }
            showLoading(true);
            // Only the fourth argument carries a value; every other argument is null or -1.
            getPresenter().editUser(null, -1, null, str.trim(), null, -1);
        }
    }
}
