/*
 * Drives the book shop screen. On setup it asks the presenter for a channel list and a promotional
 * popup, then turns the channel reply into a horizontal tab strip and a pager of
 * BookShopChildFragment pages. The strip and pager stay in step through the click flags in
 * listTabBar and the index in position_Now. The popup reply uses a frequency code and a stored
 * last-shown time to decide whether to show ActionDialog, then starts an app update check whose
 * reply may open an optional or forced update dialog. clearView, reached through an event or from
 * onResume, removes the child pages and fetches the channels again.
 */
package com.garrolin.rb.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookShopTabAdapter;
import com.garrolin.rb.adapter.ViewPageBookShopAdapter;
import com.garrolin.rb.iview.BookShopIView;
import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoScroll;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.libbase.utils.PhoneRom;
import com.garrolin.rb.libbase.utils.StatusBarUtil;
import com.garrolin.rb.presenter.BookShopPresenter;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.ui.fragment.child.BookShopChildFragment;
import com.garrolin.rb.ui.pop.ActionDialog;
import com.garrolin.rb.util.DataTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as presenter view, tab click listener and pager listener at once, so all three kinds of
 * callback work on the same list and position fields.
 */
public class BookShopFragment extends BaseMvpFragment<BookShopPresenter> implements BookShopIView, BaseQuickAdapter.OnItemChildClickListener, ViewPager.OnPageChangeListener {
    /**
     * Only page selection matters here, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @BindView(R.id.fBookShop_Page)
    ViewPageNoScroll fBookShop_Page;
    @BindView(R.id.nohave)
    LinearLayout nohave;

    @BindView(R.id.fBookShop_Layout_TittleTop)
    RelativeLayout fBookShop_Layout_TittleTop;
    @BindView(R.id.fBookShop_Img_Search)
    ImageView fBookShop_Img_Search;
    @BindView(R.id.fBookShop_Txt_Search)
    TextView fBookShop_Txt_Search;
    @BindView(R.id.fBookShop_View_SearchView)
    View fBookShop_View_SearchView;
    /**
     * Host activity, used only by setTittleTopColor to switch the status bar text color, and
     * null-checked there.
     */
    HomeActivity activity;

    BookShopTabAdapter adapterTab;
    ViewPageBookShopAdapter viewPageBookShopAdapter;
    /**
     * Tab data behind adapterTab. The same list instance is cleared and refilled so the adapter
     * keeps its reference, and each entry's click flag marks the highlighted tab.
     */
    List<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean> listTabBar;
    /**
     * Child pages, one per listTabBar entry and in the same order, so a tab index is also a pager
     * index.
     */
    List<Fragment> listFragment;
    /**
     * Latest popup response, read again by showActivityDialog and by the dialog's confirm button.
     */
    GetPopByPageTypeBean getPopByPageTypeBean;
    @BindView(R.id.fBookShelf_Recycle_Tab)
    RecyclerView fBookShelf_Recycle_Tab;

    YbTokenService ybTokenService;
    GradientDrawable gd2;

    /**
     * At most one popup dialog is kept; showActivityDialog dismisses the old one before creating
     * another.
     */
    ActionDialog actionDialog;
    /**
     * Creates the fragment with no arguments; everything it shows comes from the presenter
     * requests made in afterViews.
     */
    public static BookShopFragment getInstance() {
        BookShopFragment fragment=new BookShopFragment();
        return fragment;
    }

    /**
     * Index of the selected tab and page; onPageSelected uses it to clear the previous highlight,
     * and initViewPage resets it to 0.
     */
    int position_Now;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshop_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Order matters: initAdapter needs the lists made by initData, and both requests need
     * mPresenter wired to this view before their replies arrive.
     */
    @Override
    protected void afterViews() {
        // The cast fails with ClassCastException if this fragment is hosted by any activity other
        // than HomeActivity.
        activity=(HomeActivity)getActivity();
        mPresenter = new BookShopPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService=new YbTokenService();
        // The search box background is cast to GradientDrawable so setTittleTopColor can recolor
        // it in place; the cast fails if the layout gives that view a different drawable type.
        gd2 = (GradientDrawable)fBookShop_View_SearchView.getBackground();
        initData();
        initAdapter();
        // The two requests are independent. Their replies arrive through
        // ChannelGetChannelListByLevelIdReturn and GetPopByPageTypeReturn, and only the popup
        // reply goes on to request the update check.
        mPresenter.ChannelGetChannelListByLevelId("2");
        mPresenter.getPopByPageType("2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initData(){
        listTabBar=new ArrayList<>();
        listFragment=new ArrayList<>();
    }
    /**
     * The tab adapter is bound to listTabBar itself, so later changes to that list need only
     * notifyDataSetChanged.
     */
    private void initAdapter(){


        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        fBookShelf_Recycle_Tab.setLayoutManager(ms);

        adapterTab=new BookShopTabAdapter(R.layout.item_bookshop_tab_layout,listTabBar,getContext());
        adapterTab.setOnItemChildClickListener(this);
        fBookShelf_Recycle_Tab.setAdapter(adapterTab);
    }
    /**
     * Rebuilds listFragment from listTabBar, passing each child this fragment plus its channel id
     * and name as strings.
     */
    private void initFragmentData(){
        listFragment.clear();
        for (int i=0;i<listTabBar.size();i++){
            BookShopChildFragment bookShopChildFragment=BookShopChildFragment.getInstance();
            bookShopChildFragment.setFrgTag(this,String.valueOf(listTabBar.get(i).getChannelId()),String.valueOf(listTabBar.get(i).getChannelName()));
            listFragment.add(bookShopChildFragment);
        }
        // A Handler built without a looper uses the current thread's looper. The queued message
        // makes initViewPage run on a later pass of that looper, after the current reply callback
        // has returned.
        Handler handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what==1){
                    initViewPage();
                }
                return false;
            }
        });
        handler.sendEmptyMessage(1);

    }
    /**
     * Binds a fresh adapter over listFragment and selects the first page. With an empty channel
     * list, get(0) throws inside the try, so the pager is left without a selected child and
     * nothing is reported.
     */
    private void initViewPage(){
        try {
            fBookShop_Page.removeAllViews();
            fBookShop_Page.setOnPageChangeListener(this);
            viewPageBookShopAdapter = new ViewPageBookShopAdapter(getChildFragmentManager(), listFragment);
            fBookShop_Page.setAdapter(viewPageBookShopAdapter);
            // The offscreen limit equals the page count, so every channel page stays alive once
            // created instead of being dropped when swiped away.
            fBookShop_Page.setOffscreenPageLimit(listFragment.size());
            fBookShop_Page.setCurrentItem(0);
            position_Now=0;
            // The first page is activated and logged here directly rather than through
            // onPageSelected.
            BookShopChildFragment bookShopChildFragment=(BookShopChildFragment) listFragment.get(0);
            bookShopChildFragment.frgSelect();
            uMengChannelScan(0);
        }
        catch (Exception e){

        }

    }
    @Override
    protected void receiveEvent(Event event) {
        // Only one event code is acted on; every other code falls through to default.
        switch (event.getCode()) {
            case 6710886://清除cach数据列表重新加载
                clearView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the tab's root view are handled. The loop leaves exactly one entry flagged,
        // the one at position.
        switch (view.getId()){
            case R.id.iBookShopTab_Layout_All:
                for (int i=0;i<listTabBar.size();i++){
                    if (i == position){
                        listTabBar.get(i).setClick(true);
                    }
                    else {
                        listTabBar.get(i).setClick(false);
                    }
                }
                adapterTab.notifyDataSetChanged();
                // Moving the pager lets onPageSelected, registered in initViewPage, update
                // position_Now and notify the child page.
                fBookShop_Page.setCurrentItem(position);
                break;
        }
    }

    @OnClick(R.id.fBookShop_Layout_Search)
    public  void fBookShop_Layout_Search(){
        Map<String ,Object> map = new HashMap<>();
        map.put("name","书城");//模块名
        map.put("title","书城");
        map.put("content","搜索图标");//点击按键
        MobclickAgent.onEventObject(getContext(),"SearchIconButton",map);

        ARouter.getInstance().build("/home/search").navigation();
    }
    /**
     * Last successful channel response, or null before one arrives; uMengChannelScan reads the
     * page name from it.
     */
    ChannelGetChannelListByLevelIdBean channelGetChannelListByLevelIdBeans;
    // Set once a channel request has answered, so onResume does not repeat the first request
    // while it is still on its way.
    boolean isChannelAnswered;

    public ChannelGetChannelListByLevelIdBean getChannelGetChannelListByLevelIdBeans() {
        return channelGetChannelListByLevelIdBeans;
    }

    @OnClick(R.id.nohave)
    public void nohave(){
        mPresenter.ChannelGetChannelListByLevelId("2");
    }
    @Override
    public void ChannelGetChannelListByLevelIdReturn(ChannelGetChannelListByLevelIdBean bean) {
        isChannelAnswered=true;
        nohave.setVisibility(View.GONE);
        channelGetChannelListByLevelIdBeans=bean;
        listTabBar.clear();
        listTabBar.addAll(bean.getData().getChannelList());
        for (int i=0;i<listTabBar.size();i++){
            if (i == 0){
                listTabBar.get(i).setClick(true);
            }
            else {
                listTabBar.get(i).setClick(false);
            }
        }
        adapterTab.notifyDataSetChanged();
        initFragmentData();

    }

    @Override
    public void ChannelGetChannelListByLevelIdOnerrowReturn() {
        isChannelAnswered=true;
        nohave.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetPopByPageTypeReturn(GetPopByPageTypeBean getPopByPageTypeBeans) {
        getPopByPageTypeBean=getPopByPageTypeBeans;
        // With no popup entries nothing is shown, but the update check below still runs.
        if (getPopByPageTypeBeans.getData().getPopList()==null||getPopByPageTypeBeans.getData().getPopList().size()==0){

        }
        else {
            List<GetPopByPageTypeBean.DataBean.PopListBean> lists=getPopByPageTypeBeans.getData().getPopList();

            // Only the first popup entry is used. An isPop of "1" shows the dialog regardless of
            // when it was last shown.
            if (lists.get(0).getIsPop().equals("1")){
                showActivityDialog();
            }
            else {

                // Stays 0 when nothing has been stored yet or the preferences can't be read.
                long customTime_1=0;
                try {
                    customTime_1=getContext().getSharedPreferences("Action_BookShop",Context.MODE_PRIVATE).getLong("SHOWTAG", 0);
                }
                catch (Exception e){}
                // Frequency "1" always shows. For "2" to "5" the dialog shows only when
                // DataTimeUtils.isSameData, given that code, reports that now and the stored time
                // don't match; unknown codes show nothing.
                switch (getPopByPageTypeBeans.getData().getPopList().get(0).getPromptFrequency()){
                    case "1":
                        showActivityDialog();
                        break;
                    case "2":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"2")){
                            showActivityDialog();
                        }
                        break;
                    case "3":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"3")){
                            showActivityDialog();
                        }
                        break;
                    case "4":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"4")){
                            showActivityDialog();
                        }
                        break;
                    case "5":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"5")){
                            showActivityDialog();
                        }
                        break;
                    default:
                        break;
                }

            }


        }
        // The update check is requested only after a successful popup reply, so it waits for that
        // reply.
        mPresenter.UpdateAutoUpdate();
    }

    @Override
    public void GetPopByPageTypeOnerrowReturn() {

    }

    @Override
    public void onPageSelected(int position) {
        listTabBar.get(position_Now).setClick(false);
        listTabBar.get(position).setClick(true);
        adapterTab.notifyDataSetChanged();
        position_Now=position;
        BookShopChildFragment bookShopChildFragment=(BookShopChildFragment) listFragment.get(position);
        bookShopChildFragment.frgSelect();
        fBookShelf_Recycle_Tab.scrollToPosition(position);
        uMengChannelScan(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void clearView(){
        Log.e("clearView",".........");
        // commitNow removes the child pages synchronously, before the list is cleared and the
        // adapter is notified, so the pager no longer holds them when new ones are built.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment  fragment:listFragment) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitNow();
        listFragment.clear();
        Log.e("listFragment.size",".........."+listFragment.size());
        if (viewPageBookShopAdapter!=null){
            Log.e("viewPageBookShopAdapter",".........");
            viewPageBookShopAdapter.notifyDataSetChanged();
        }
        // The reply rebuilds tabs and pages through ChannelGetChannelListByLevelIdReturn, or shows
        // the retry view on failure.
        mPresenter.ChannelGetChannelListByLevelId("2");
    }

    /**
     * White and light gray fills for the search box, used by tag 0 and tag 1 of setTittleTopColor.
     */
    int colorBg0=Color.parseColor("#FFFFFF");
    int colorBg1=Color.parseColor("#E6E6E6");

    /**
     * Tag 0 gives a transparent bar with white text and icon on a white search box; tag 1 gives a
     * white bar with gray text, a dark icon and a gray box. Any other tag changes nothing.
     */
    public void setTittleTopColor(int tag){
        switch (tag){
            case 0:
                if (activity!=null){
                    StatusBarUtil.changeStatusBarTextColor(activity, false);
                }
                fBookShop_Layout_TittleTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_transparent));
                adapterTab.setTabColorTag(0);
                adapterTab.notifyDataSetChanged();
                // gd2 is the search view's own background, so setting its color recolors that view
                // directly.
                gd2.setColor(colorBg0);
                fBookShop_Txt_Search.setTextColor(getContext().getResources().getColor(R.color.color_white));
                fBookShop_Img_Search.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.serach_white_shop));
                break;
            case 1:
                if (activity!=null){
                    StatusBarUtil.changeStatusBarTextColor(activity, true);
                }
                fBookShop_Layout_TittleTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
                adapterTab.setTabColorTag(1);
                adapterTab.notifyDataSetChanged();
                gd2.setColor(colorBg1);
                fBookShop_Txt_Search.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                fBookShop_Img_Search.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.serach_black_shop));
                break;
        }

    }

    /**
     * Any existing dialog is dismissed first, and the dismiss is wrapped in a try so that failure
     * doesn't stop a new dialog from showing.
     */
    public void showActivityDialog(){
        try {
            if (actionDialog!=null){
                actionDialog.dismiss();
                actionDialog=null;
            }
        }
        catch (Exception e){
        }

        actionDialog=new ActionDialog();
        actionDialog.setDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        actionDialog.setTrueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button acts on the first popup entry of the stored response, then
                // closes the dialog.
                JumpIs(getPopByPageTypeBean.getData().getPopList().get(0));
                actionDialog.dismiss();
            }
        });
        actionDialog.setGetPopByPageTypeBean(getPopByPageTypeBean.getData().getPopList().get(0),getContext());
        // Records the show time under the same key that GetPopByPageTypeReturn reads; commit
        // writes it synchronously before the dialog appears.
        getContext().getSharedPreferences("Action_BookShop",Context.MODE_PRIVATE).edit().putLong("SHOWTAG", System.currentTimeMillis()).commit();

        actionDialog.show(getChildFragmentManager(),"ssss");

    }
    /**
     * Acts only when isJump is "1". Type "6" opens the web route with the entry's URL, type "7"
     * opens the recharge route with a null book id, and other types do nothing.
     */
    public void JumpIs(GetPopByPageTypeBean.DataBean.PopListBean bean){
        if (bean.getIsJump().equals("1")){
            switch (bean.getConnType()){
                case "6":
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "BookShop")
                            .withString("isShowTab","1")
                            .withString("htmlurl",bean.getConnUrl()).navigation();
                    break;
                case "7":
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", null)
                            .withString("viewType", "5")
                            .navigation();
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public void UpdateAutoUpdateReturn(UpDateAutoUpdateBean upDateAutoUpdateBean) {
        if (upDateAutoUpdateBean!=null && upDateAutoUpdateBean.getData().getAppUpdate().getVersion()!=null){
            if (ApkInfoUtil.compareVersion(ApkInfoUtil.appGetVersion(getContext()),upDateAutoUpdateBean.getData().getAppUpdate().getVersion())==-1){
                if (upDateAutoUpdateBean.getData().getAppUpdate().getIsForce().equals("0")){
                    //弹窗
                    long customTime_1=getContext().getSharedPreferences("UpdateDialog",Context.MODE_PRIVATE).getLong("SHOWTAG", 0);
                    switch (upDateAutoUpdateBean.getData().getAppUpdate().getPromptFrequency()){
                        case "1":
                            creatUpdateDialog(upDateAutoUpdateBean);
                            break;
                        case "2":
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"2")){
                                creatUpdateDialog(upDateAutoUpdateBean);
                            }
                            break;
                        case "3":
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"3")){
                                creatUpdateDialog(upDateAutoUpdateBean);
                            }
                            break;
                        case "4":
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"4")){
                                creatUpdateDialog(upDateAutoUpdateBean);
                            }
                            break;
                        case "5":
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),customTime_1,"5")){
                                creatUpdateDialog(upDateAutoUpdateBean);
                            }
                            break;
                        default:
                            break;
                    }
                }
                else {
                    creatUpdateDialog(upDateAutoUpdateBean);
                }
            }
        }
    }

    /**
     * The isForce flag decides which button group the layout shows: cancel and confirm when it is
     * "0", a single confirm button otherwise.
     */
    public void creatUpdateDialog(UpDateAutoUpdateBean upDateAutoUpdateBean){

        CustomDialog.show(getContext(), R.layout.dialog_newversion2_layout, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View view) {
                TextView dVersion_Txt_Tittle=view.findViewById(R.id.dNewVersion_Txt_Tittle);
                TextView dVersion_Txt_Context=view.findViewById(R.id.dNewVersion_Txt_Context);
                RelativeLayout dVersion_Layout_NoForce=view.findViewById(R.id.dNewVersion_Layout_NoForce);
                RelativeLayout dVersion_Layout_Cancle=view.findViewById(R.id.dNewVersion_Layout_Cancle);
                RelativeLayout dVersion_Layout_Sure=view.findViewById(R.id.dNewVersion_Layout_Sure);
                RelativeLayout dNewVersion_Layout_Force=view.findViewById(R.id.dNewVersion_Layout_Force);
                RelativeLayout dNewVersion_Layout_ForceSure=view.findViewById(R.id.dNewVersion_Layout_ForceSure);

                if (upDateAutoUpdateBean.getData().getAppUpdate().getIsForce().equals("0")){
                    dNewVersion_Layout_Force.setVisibility(View.GONE);
                    dVersion_Layout_NoForce.setVisibility(View.VISIBLE);
                }
                else {
                    dNewVersion_Layout_Force.setVisibility(View.VISIBLE);
                    dVersion_Layout_NoForce.setVisibility(View.GONE);
                }
                dVersion_Txt_Tittle.setText(upDateAutoUpdateBean.getData().getAppUpdate().getName());
                dVersion_Txt_Context.setMovementMethod(ScrollingMovementMethod.getInstance());//设置滚动
                dVersion_Txt_Context.setText(upDateAutoUpdateBean.getData().getAppUpdate().getNote());


                dVersion_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                dVersion_Layout_Sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upDateApp(upDateAutoUpdateBean,dialog);
                    }
                });

                dNewVersion_Layout_ForceSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upDateApp(upDateAutoUpdateBean,dialog);
                    }
                });

            }
        });
        // The show time is written right after the dialog is requested, for forced dialogs too,
        // even though only the non-forced path reads it.
        try {
            getContext().getSharedPreferences("UpdateDialog",Context.MODE_PRIVATE).edit().putLong("SHOWTAG", System.currentTimeMillis()).commit();
        }
        catch (Exception e){}

    }
    /**
     * When reviewStatus is "1", it opens the store that PhoneRom.goToAppMarket names, or the
     * download path in a browser if that name is empty; otherwise it always uses the path.
     * Afterwards a non-forced update closes the dialog, while a forced one exits the app through
     * AppManager.
     */
    public void upDateApp(UpDateAutoUpdateBean upDateAutoUpdateBean,CustomDialog dialog){
        if (upDateAutoUpdateBean.getData().getAppUpdate().getReviewStatus().equals("1")){
            try {
                if (!PhoneRom.goToAppMarket().equals("")) {
                    Uri uri = Uri.parse("market://details?id=com.garrolin.rb");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(PhoneRom.goToAppMarket());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    //启用外部浏览器进行下载
                    Uri uri = Uri.parse(upDateAutoUpdateBean.getData().getAppUpdate().getPath());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The browser intent is started only when some activity can handle it, so no
                    // ActivityNotFoundException is thrown here.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Uri uri = Uri.parse(upDateAutoUpdateBean.getData().getAppUpdate().getPath());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        if (upDateAutoUpdateBean.getData().getAppUpdate().getIsForce().equals("0")){
            dialog.doDismiss();
        }
        else {

            AppManager.getInstance().appExit();
        }
    }


    /**
     * The parameter hides the field of the same name. The event is sent only when the response,
     * its page name and the tab's name are all present, and any exception is logged and swallowed
     * so analytics can't interrupt page switching.
     */
    public void uMengChannelScan(int position_Now){
        try {
            if (channelGetChannelListByLevelIdBeans!=null && channelGetChannelListByLevelIdBeans.getData()!=null && channelGetChannelListByLevelIdBeans.getData().getPage()!=null && listTabBar!=null && listTabBar.get(position_Now)!=null && listTabBar.get(position_Now).getChannelName()!=null){
                Map<String ,Object> map = new HashMap<>();
                map.put("bookcity_name",channelGetChannelListByLevelIdBeans.getData().getPage());
                map.put("channel_id",listTabBar.get(position_Now).getChannelId());
                map.put("channel_name",listTabBar.get(position_Now).getChannelName());
                MobclickAgent.onEventObject(getContext(),"channelScan", map);
            }
        }
        catch (Exception e){
            Log.e("uMengViewBookDetail",".............Exception");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("bookcasepage");
        if(isChannelAnswered && listTabBar!=null && listTabBar.size()==0){
            clearView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcasepage");

    }
}
