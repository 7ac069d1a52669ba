/*
 * Shows a centred dialog with one ad image, loaded with Glide from the PopAd given to the
 * constructor. A tap on the image may open a screen picked by the ad's connection type, and then
 * the dialog closes. AdDialog_ViewBinding fills ivAd and ivClose and sends clicks on both to
 * onClick.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.server.entiity.shell.PopAd;

public class AdDialog extends BaseCenterDialog {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * May be null; then no image is loaded and a tap on the image only closes the dialog.
     */
    private PopAd popAd;

    public AdDialog(Context context, PopAd ad) {
        super(context);
        this.popAd = ad;
    }

    @Override
    public void intView() {
        if (popAd != null) {
            Glide.with(getContext())
                    .load(popAd.getImgUrl())
                    .into(ivAd);
        }

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_ad, R.id.iv_close})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_ad) {
            // Only types "6" and "7" navigate. Type 6 opens the web route with the ad's connUrl,
            // and type 7 opens the recharge route with no book id. Any other type, or canJump
            // returning false, skips navigation.
            if (popAd != null && popAd.canJump()) {
                switch (popAd.getConnType()) {
                    case "6":
                        ARouter.getInstance().build("/home/jsweb")
                                .withString("webTag", "BookShop")
                                .withString("isShowTab", "1")
                                .withString("htmlurl", popAd.getConnUrl())
                                .navigation();
                        break;
                    case "7":
                        ARouter.getInstance().build("/home/recharge")
                                .withString("bookId", null)
                                .withString("viewType", "5")
                                .navigation();
                        break;
                }
            }
            // Runs after the switch whatever the outcome, so a tap on the ad always closes the
            // dialog.
            dismiss();
        } else if (i == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

}
