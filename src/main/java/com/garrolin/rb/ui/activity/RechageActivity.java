/*
 * Runs the recharge screen: it loads recharge tiers into a three-column grid, shows the account
 * balances, lets the user pick a tier and a payment method, and starts a payment. afterViews
 * builds the presenter, then the list and adapter, and then asks for tiers; onResume asks again
 * for balances and VIP info each time the screen comes back. Tapping pay asks the presenter for an
 * order, and its LorderRecharge callback routes by payTag to the Alipay task or to a Wecat PayReq.
 * Success arrives through alipayResult or through a bus event. Both paths log analytics from the
 * selected tier and then query the order status with orderNum.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fm.openinstall.OpenInstall;
import com.kongzue.dialog.v2.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RechageItemAdapter;
import com.garrolin.rb.asyntask.AlipayCommond;
import com.garrolin.rb.asyntask.HttpAsyncTask;
import com.garrolin.rb.iview.RechageIView;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.ViewUtils;
import com.garrolin.rb.presenter.RechagePresenter;
import com.garrolin.rb.service.bean.GetAccountByUserBean;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:充值页
 */
@Route(path = "/home/recharge")
public class RechageActivity extends BaseMvpActivity<RechagePresenter> implements RechageIView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The views below are assigned by RechageActivity_ViewBinding from the ids in their
     * annotations; they are null before binding and after unbind.
     */
    @BindView(R.id.aRechage_Txt_NowBookMoney)
    TextView aRechage_Txt_NowBookMoney;
    @BindView(R.id.aRechage_Txt_NowTokenMoney)
    TextView aRechage_Txt_NowTokenMoney;
    @BindView(R.id.aRechage_Layout_Action)
    LinearLayout aRechage_Layout_Action;
    @BindView(R.id.aRechage_Layout_ActionNote2)
    LinearLayout aRechage_Layout_ActionNote2;
    @BindView(R.id.aRechage_Layout_ActionNote3)
    LinearLayout aRechage_Layout_ActionNote3;
    @BindView(R.id.aRechage_Txt_ActionNote1)
    TextView aRechage_Txt_ActionNote1;
    @BindView(R.id.aRechage_Txt_ActionNote2)
    TextView aRechage_Txt_ActionNote2;
    @BindView(R.id.aRechage_Txt_ActionNote8)
    TextView aRechage_Txt_ActionNote8;
    @BindView(R.id.aRechage_Layout_ActionNote1)
    LinearLayout aRechage_Layout_ActionNote1;
    @BindView(R.id.aRechage_Txt_ActionNote4)
    TextView aRechage_Txt_ActionNote4;
    @BindView(R.id.aRechage_Txt_ActionNote6)
    TextView aRechage_Txt_ActionNote6;
    @BindView(R.id.aRechage_Recycle_Rechage)
    RecyclerView aRechage_Recycle_Rechage;
    @BindView(R.id.aRechage_Layout_Wecat)
    RelativeLayout aRechage_Layout_Wecat;
    @BindView(R.id.aRechage_Txt_Wecat)
    TextView aRechage_Txt_Wecat;
    @BindView(R.id.aRechage_Layout_Alipay)
    RelativeLayout aRechage_Layout_Alipay;
    @BindView(R.id.aRechage_Txt_Alipay)
    TextView aRechage_Txt_Alipay;
    @BindView(R.id.aRechage_Img_CheckQQ)
    ImageView aRechage_Img_CheckQQ;


    /**
     * Backgrounds of the two payment buttons, recoloured in place by ReflshPayView; the cast in
     * initData requires both layouts to use a GradientDrawable background.
     */
    GradientDrawable gd_Wecat,gd_Alipay;
    RechageItemAdapter adapter;
    /**
     * Tier list shared by reference with the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<RechargeItemBean.DataBean.GearInfoListBean> listAll;
    /**
     * Gear id of the selected tier, sent with the order request.
     */
    String clickGearId;
    /**
     * Selected tier's original price divided by 100 with integer division, reported to analytics
     * and OpenInstall.
     */
    int OriginalPrices;
    /**
     * Payment method: 1 is the Alipay button, 2 the Wecat button and 3 the QQ button, which the
     * pay handler rejects.
     */
    int payTag;
    /**
     * Channel code sent with the order; it is set together with payTag for tags 1 and 2 and left
     * unchanged when QQ is tapped.
     */
    String payChannel;
    GetAccountByUserBean getAccountByUserBean;
    RbOrderRechargeBean rbOrderRechargeBeans;
    /**
     * Marked for ARouter route-extra injection and passed through to the order request as is,
     * possibly null.
     */
    @Autowired
    String bookId;
    /**
     * Order number from the latest order response, used for the success analytics and the status
     * query.
     */
    String orderNum;
    String note;
    /**
     * Index into listAll of the selected tier; both success handlers read its counts to build
     * note.
     */
    int clickPosition;
    VipUserInfoBean vipUserInfoBean;
    DecimalFormat df;
    String OrderInfo;
    /**
     * Order type for the request; when it is null the pay handler sends "3" instead.
     */
    @Autowired
    String viewType;



    @Override
    public int getLayoutId() {
        return R.layout.activity_rechage;
    }

    @Override
    public void afterViews() {
        // The presenter is created and given this view before any request, since every callback
        // below goes through mPresenter.
        mPresenter = new RechagePresenter(this);
        mPresenter.mView = this;
        // initData must run before initAdapter because the adapter is built around the listAll it
        // creates, and tiers are requested last so the GetGearListByUser callback finds an adapter
        // to notify.
        initData();
        initAdapter();
        mPresenter.GetGearListByUser();
    }
    private void initData(){
        // Pattern ",##0" groups thousands and shows no decimal places, e.g. 1234567.8 formats as
        // 1,234,568.
        df = new DecimalFormat();//格式化,##0千分位
        df.applyPattern(",##0");
        gd_Wecat=(GradientDrawable)aRechage_Layout_Wecat.getBackground();
        gd_Alipay=(GradientDrawable)aRechage_Layout_Alipay.getBackground();
        listAll = new ArrayList<>();
        // Wecat is the default method, so the screen opens with that button highlighted.
        payTag = 2;
        payChannel = "3001";
        ReflshPayView(payTag);
    }

    public void initView() {
       // Balances arrive as strings, are parsed to double and grouped by df, so "12345" shows as
       // 12,345; a non-numeric string makes parseDouble throw NumberFormatException.
       aRechage_Txt_NowBookMoney.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCurrencyBalance()))+"");
       aRechage_Txt_NowTokenMoney.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCouponBalance()))+"");
    }

    private void initAdapter() {
        // Three tiers per row, with vertical scrolling turned off in the grid itself.
        GridLayoutManager mg = new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new RechageItemAdapter(R.layout.item_rechage_money_layout,listAll,this);
        adapter.setOnItemChildClickListener(this);
        aRechage_Recycle_Rechage.setLayoutManager(mg);
        aRechage_Recycle_Rechage.setAdapter(adapter);
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()){
            case R.id.iRechargeMoney_Layout_Alls:
                clickPosition = position;
                clickGearId = listAll.get(position).getGearId();
                // The price string is read as an int and divided by 100 with truncation, e.g.
                // "1990" becomes 19; text that is not digits throws NumberFormatException.
                OriginalPrices = Integer.valueOf(listAll.get(position).getOriginalPrice())/100;
                // Only the tapped tier keeps the click flag, and the full refresh redraws every
                // cell's selected state.
                for (int i=0;i<listAll.size();i++){
                    if (i==position){
                        listAll.get(i).setClickState(true);
                    }else {
                        listAll.get(i).setClickState(false);
                    }
                }
                adapter.notifyDataSetChanged();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("name", "充值页");
                map1.put("title", "充值页");
                map1.put("content", String.valueOf(OriginalPrices));
                MobclickAgent.onEventObject(this, "TopupGearButton", map1);
                break;
        }
    }
    @OnClick(R.id.aRechage_Img_Back)
    public void aRechage_Img_Back(){
        finish();
    }
    /**
     * Selects Alipay: tag 1 and its channel code, then redraws both buttons.
     */
    @OnClick(R.id.aRechage_Layout_Alipay)
    public void aRechage_Layout_Alipay(){
        payTag =1;
        payChannel = "4001";
        ReflshPayView(payTag);
    }
    /**
     * Selects Wecat: tag 2 and its channel code, then redraws both buttons.
     */
    @OnClick(R.id.aRechage_Layout_Wecat)
    public void aRechage_Layout_Wecat(){
        payTag =2;
        payChannel = "3001";
        ReflshPayView(payTag);
    }
    /**
     * QQ only sets tag 3; ReflshPayView has no case for it, so both buttons keep their last
     * colours and payChannel keeps its previous value.
     */
    @OnClick(R.id.aRechage_Layout_QQ)
    public void aRechage_Layout_QQ(){
        payTag =3;
        ReflshPayView(payTag);
    }
    /**
     * Gives the chosen button a color_FFFAF5 fill and color_FF2E5A stroke and text, and resets the
     * other to white fill, color_D6D6D6 stroke and color_111111 text; any value other than 1 or 2
     * changes nothing.
     */
    public void ReflshPayView(int position){
        switch (position){
            case 1:
                gd_Alipay.setColor(getResources().getColor(R.color.color_FFFAF5));//背景
                // The 0.5dp stroke width is converted to pixels so it matches across screen
                // densities.
                gd_Alipay.setStroke(ViewUtils.dip2px(this,0.5f), getResources().getColor(R.color.color_FF2E5A));//描边

                aRechage_Txt_Alipay.setTextColor(getResources().getColor(R.color.color_FF2E5A));

                gd_Wecat.setColor(getResources().getColor(R.color.color_white));//背景
                gd_Wecat.setStroke(ViewUtils.dip2px(this,0.5f), getResources().getColor(R.color.color_D6D6D6));//描边

                aRechage_Txt_Wecat.setTextColor(getResources().getColor(R.color.color_111111));
                break;
            case 2:
                gd_Wecat.setColor(getResources().getColor(R.color.color_FFFAF5));//背景
                gd_Wecat.setStroke(ViewUtils.dip2px(this,0.5f), getResources().getColor(R.color.color_FF2E5A));//描边

                aRechage_Txt_Wecat.setTextColor(getResources().getColor(R.color.color_FF2E5A));

                gd_Alipay.setColor(getResources().getColor(R.color.color_white));//背景
                gd_Alipay.setStroke(ViewUtils.dip2px(this,0.5f), getResources().getColor(R.color.color_D6D6D6));//描边

                aRechage_Txt_Alipay.setTextColor(getResources().getColor(R.color.color_111111));
                break;

        }
    }
    /**
     * Shows the recharge-success dialog layout; its confirm layout only dismisses the dialog.
     */
    public void initRechargeSuccessDialog(){
        CustomDialog.show(this, R.layout.dialog_recharge_success, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                RelativeLayout aRechage_Layout_Sure = v.findViewById(R.id.dRechargeSuccess_Layout_Sure);
                TextView dRechargeSuccess_Txt_Money = v.findViewById(R.id.dRechargeSuccess_Txt_Money);
                aRechage_Layout_Sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }
    /**
     * The tap is logged before validation, so the analytics event fires even when the method is
     * then rejected.
     */
    @OnClick(R.id.aRechage_Layout_PayGo)
    public void aRechage_Layout_PayGo(){//支付
        Map<String, Object> map = new HashMap<>();
        map.put("name","充值页");
        map.put("title", "充值页");
        map.put("content", "支付");
        MobclickAgent.onEventObject(this, "PayButton", map);
        // Only Alipay and Wecat pass; QQ stops here with a toast and no order is requested.
        if (payTag!=1 && payTag!=2){
            ToastUtils.showShort("暂不支持该支付方式");
            return;
        }
        // The order type comes from the route's viewType, with "3" when none was passed; the
        // response arrives in LorderRecharge.
        if (viewType!=null){
            mPresenter.LorderRecharge(viewType,clickGearId,bookId,null,payChannel);
        }else {
            mPresenter.LorderRecharge("3",clickGearId,bookId,null,payChannel);
        }
    }
    /**
     * Runs the Alipay order string through HttpAsyncTask with an AlipayCommond bound to this
     * activity.
     */
    public void openAlipay(String OrderInfo){
        AlipayCommond alipayCommond = new AlipayCommond(this);
        HttpAsyncTask addHotAsyTask = new HttpAsyncTask(OrderInfo,alipayCommond,this);
        addHotAsyTask.execute();
    }
    /**
     * 支付宝支付-回调：是否完成支付
     */
    public void alipayResult(String resultCode){
        Log.e("alipayResult","alipayResult = "+resultCode);
        // Only the result code "9000" counts as success; any other code, including null, shows a
        // failure toast.
        if (TextUtils.equals(resultCode,"9000")){
            OpenInstall.reportEffectPoint("amount",OriginalPrices);
            OpenInstall.reportEffectPoint("recharge",1);
            // The note names the selected tier's currency and coupon counts and adds the coupon
            // part unless the count is the string "0"; e.g. counts 600 and 100 give 充值600书币送100代币.
            if (!listAll.get(clickPosition).getCouponCount().equals("0")){
                note = "充值"+listAll.get(clickPosition).getCurrencyCount()+"书币送"+listAll.get(clickPosition).getCouponCount()+"代币";
            }else {
                note = "充值"+listAll.get(clickPosition).getCurrencyCount()+"书币";
            }
            Map data = new HashMap();
            data.put("userid", "userid-safei");
            data.put("orderid", orderNum);
            data.put("item", note);//商品名称
            data.put("amount", OriginalPrices);
            MobclickAgent.onEvent(this, "__finish_payment", data);
            // The payment is reported as successful only once the status query answers, via
            // OrderGetOrderStatusReturn.
            mPresenter.OrderGetOrderStatus(orderNum);
        }else {
            ToastUtils.showShort("支付失败");
        }
    }
    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUserBean) {
        // Stored before initView, which reads the balances from this field.
        this.getAccountByUserBean = getAccountByUserBean;
        initView();
    }

    @Override
    public void GetGearListByUser(RechargeItemBean homeSelectedBooksBean) {
        // Refilled in place because the adapter holds this same list.
        listAll.clear();
        listAll.addAll(homeSelectedBooksBean.getData().getGearInfoList());
        for (int i=0;i<listAll.size();i++){
            // The first tier becomes the default selection, so gear id and price are set even if
            // the user never taps; an empty list leaves them unchanged.
            if (i==0){
                listAll.get(i).setClickState(true);
                clickGearId = listAll.get(i).getGearId();
                OriginalPrices = Integer.valueOf(listAll.get(i).getOriginalPrice())/100;
            }else {
                listAll.get(i).setClickState(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void GetGearListByUserOnerrowReturn() {

    }

    @Override
    public void LorderRecharge(RbOrderRechargeBean rbOrderRechargeBean) {
        // Kept because payWecat reads the order info from this field rather than from a parameter.
        rbOrderRechargeBeans = rbOrderRechargeBean;
        orderNum = rbOrderRechargeBean.getData().getRechargeVo().getOrderNo();
        // payTag is read when the response arrives, sending tag 1 to Alipay and tag 2 to Wecat.
        if (payTag==1){
            OrderInfo = rbOrderRechargeBean.getData().getRechargeVo().getOrderInfo();
            openAlipay(OrderInfo);
        }else if (payTag==2){
            payWecat();
        }
    }

    @Override
    public void OrderGetOrderStatusReturn(RechargeAlipayBean rechargeAlipayBean) {
        ToastUtils.showShort("支付成功");
    }

    @Override
    public void OrderGetOrderStatusOnerrowReturn() {
        ToastUtils.showShort("支付失败");
    }

    @Override
    public void VipUserInfoReturn(VipUserInfoBean vipUserInfoBean) {
        this.vipUserInfoBean = vipUserInfoBean;
        initVipActionView();
    }

    @Override
    public void VipUserInfoOnerrowReturn() {
        // If VIP info can't be loaded, the whole activity banner is hidden.
        aRechage_Layout_Action.setVisibility(View.GONE);
    }
    @OnClick(R.id.aRechage_Layout_ActionNote2)
    public void aRechage_Layout_ActionNote2(){
        // Opens the shared web page route on the member page, with the tab bar shown.
        ARouter.getInstance().build("/home/jsweb").withString("webTag","Me")
                .withString("isShowTab","1").withString("htmlurl","member").navigation();
    }
    private void initVipActionView(){

    }
    public void payWecat(){
        try {
            // Wecat order info is a JSON string whose partnerid, prepayid, package, noncestr,
            // timestamp and sign fields are copied into the PayReq.
            JSONObject json = new  JSONObject(rbOrderRechargeBeans.getData().getRechargeVo().getOrderInfo());
            PayReq req = new PayReq();
            req.appId			= "YOUR_WECHAT_APP_ID";
            req.partnerId		= json.getString("partnerid");
            req.prepayId		= json.getString("prepayid");
            req.packageValue	= json.getString("package");
            req.nonceStr		= json.getString("noncestr");
            req.timeStamp		= json.getString("timestamp");
            req.sign			= json.getString("sign");
            // sendReq only hands the request over to the payment app; this method does not wait
            // for a result.
            BaseApplication.api.sendReq(req);

        }catch(JSONException e){
            // A missing field or invalid JSON skips sending, leaving only a stack trace and no
            // message to the user.
            e.printStackTrace();

        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into event-bus delivery, which receiveEvent below depends on.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only this event code is handled; it runs the same success bookkeeping as alipayResult
        // and then queries the order status.
        if (event.getCode()== 10066329){
            OpenInstall.reportEffectPoint("amount",OriginalPrices);
            OpenInstall.reportEffectPoint("recharge",1);
            if (!listAll.get(clickPosition).getCouponCount().equals("0")){
                note = "充值"+listAll.get(clickPosition).getCurrencyCount()+"书币送"+listAll.get(clickPosition).getCouponCount()+"代币";
            }else {
                note = "充值"+listAll.get(clickPosition).getCurrencyCount()+"书币";
            }
            Map data = new HashMap();
            data.put("userid", "userid-safei");
            data.put("orderid", orderNum);
            data.put("item", note);//商品名称
            data.put("amount", OriginalPrices);
            MobclickAgent.onEvent(this, "__finish_payment", data);
            Log.e("receiveEvent",".......");
            mPresenter.OrderGetOrderStatus(orderNum);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Balances and VIP info are requested on every resume, so they refresh whenever the user
        // comes back to the screen.
        mPresenter.GetAccountByUser();
        mPresenter.GetVipUserInfo();
        // Page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("topupcenterpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("topupcenterpage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts Event(35) on the bus as the screen closes.
        EventBusUtil.sendEvent(new Event(35));
    }
}
