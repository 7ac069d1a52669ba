/*
 * Collects feedback text and a contact string, then submits them through FeedbackPresenter.
 * afterViews sets up the presenter and a text watcher that keeps a counter showing the current
 * length of the feedback text. The submit handler stops with a toast if either field is empty, and
 * otherwise calls AddFeedbackInfo. The success callback shows a toast and closes the screen. The
 * error callback does nothing, so the form stays open with its input.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.FeedbackIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.libservice.R2;
import com.garrolin.rb.presenter.FeedbackPresenter;

@Route(path = "/user/feedback")
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackIView {

    @BindView(R2.id.aFeedback_Edt_Txt)
    EditText aFeedback_Edt_Txt;
    @BindView(R2.id.aFeedback_Txt_Now)
    TextView aFeedback_Txt_Now;
    @BindView(R2.id.aFeedback_Edt_TxtPhone)
    EditText aFeedback_Edt_TxtPhone;



    YbTokenService ybTokenService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void afterViews() {
        mPresenter = new FeedbackPresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();

        initListener();
    }

    // 输入时更新已输入字数
    private void initListener(){
        aFeedback_Edt_Txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged receives the full new text, so the counter always shows the
                // current length. For example, typing "abc" shows 3, and deleting one character
                // shows 2.
                aFeedback_Txt_Now.setText(String.valueOf(charSequence.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }


    @OnClick(R2.id.aFeedback_Img_Back)
    public void aFeedback_Img_Back(){
        finish();
    }


    @OnClick(R2.id.aFeedback_Layout_Add)
    public void aFeedback_Layout_Add(){
        // Only an exact empty string is rejected, so text made only of spaces passes this check.
        // The feedback field is checked before the contact field.
        if (aFeedback_Edt_Txt.getText().toString().equals("")){
            ToastUtils.showShort("请输入您的问题");
            return;
        }
        if (aFeedback_Edt_TxtPhone.getText().toString().equals("")){
            ToastUtils.showShort("请输入您的联系方式");
            return;
        }



        // Both fields are read again at submit time, so the values sent are what is on screen at
        // the moment of the click.
        mPresenter.AddFeedbackInfo(aFeedback_Edt_Txt.getText().toString(),aFeedback_Edt_TxtPhone.getText().toString());
    }

    @Override
    public void AddFeedbackInfoReturn(RbSuccessBean data) {
        ToastUtils.showShort("提交成功");
        // The screen closes only after the presenter reports success.
        finish();
    }

    @Override
    public void AddFeedbackInfoOnerrowReturn() {

    }
}
