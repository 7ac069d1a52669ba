/*
 * Nickname editor opened by route from EditActivity. The current nickname arrives in the autowired
 * name field and is shown as the input's hint, not its text. Saving trims the input and sends it
 * as editUser's third argument; on success the screen hides loading and finishes, and EditActivity
 * reloads the profile on resume.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.contract.EditInfoContract;
import com.garrolin.rb.community.ui.presenter.EditInfoPresenter;
import com.garrolin.rb.component.LimitEditText;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/home/activity_name_edit")
public class EditNameActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView, CancelAdapt {

    @Autowired
    String name;
    @BindView(R.id.etName)
    LimitEditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Because the old name is only a hint, an untouched field counts as empty and saves
        // nothing.
        if (!TextUtils.isEmpty(name)) {
            etName.setHint(name);
        }
    }

    @OnClick({R.id.iv_edit, R.id.tv_save})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_edit) {
            etName.setText("");

        } else if (id == R.id.tv_save) {
            String content = etName.getEditableText().toString();
            // Blank or whitespace-only input is ignored without feedback; otherwise the trimmed
            // text is sent.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                showLoading(true);
                getPresenter().editUser(null, -1, content.trim(), null, null, -1);
            }
        }
    }

    @Override
    public void onEditSucc() {
        showLoading(false);
        finish();

    }

    @Override
    public void onEditFailed(String msg) {
        showLoading(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }
}
