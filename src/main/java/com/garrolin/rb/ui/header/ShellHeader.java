/*
 * Header view inflated from header_shell whose only behaviour is to post an event through
 * EventBusUtil when its text view is tapped; ButterKnife wires the click through
 * ShellHeader_ViewBinding.
 */
package com.garrolin.rb.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class ShellHeader extends BaseView {
    @BindView(R.id.tv_view)
    TextView tvView;

    public ShellHeader(Context context) {
        this(context, null);
    }

    public ShellHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShellHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_shell;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_view)
    public void onClick() {
        // The event carries only the code 6, so receivers must match on that code; nothing is read
        // from the view.
        EventBusUtil.sendEvent(new Event<>(6));
    }
}
