/*
 * Shows a fan ranking for the book given by bookIds and the period or type given by countType. It
 * also shows a card for the current user. afterViews wires the presenter, builds the lists and
 * adapter, then sends two independent requests: one for the user's own rank and one for the first
 * page of the ranking. FansRankListReturn splits page one into up to three podium entries
 * (listTop, drawn into fixed slots by initView) and the rest (listAll, shown by the RecyclerView);
 * later pages from onLoadMore only append to listAll. GetFansRankByUserReturn stores its response
 * and fills the user card through initMyView. setData must run before afterViews, because both
 * requests read bookIds and countType.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.FansListWeekAdapter;
import com.garrolin.rb.iview.FansListChildIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.FansListChildPresenter;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.ui.activity.FansListActivity;

import java.util.ArrayList;
import java.util.List;

public class FansListChildFragment extends BaseMvpFragment<FansListChildPresenter> implements FansListChildIView, OnLoadMoreListener {
    /**
     * Only load-more is used on this layout: afterViews turns pull-to-refresh off, and loading
     * more is turned off once a page comes back empty or nothing lies below the podium.
     */
    @BindView(R.id.aFansListWeek_Refresh)
    SmartRefreshLayout aFansListWeek_Refresh;
    //上榜信息
    @BindView(R.id.fFansListWeek_Layout_One)
    RelativeLayout fFansListWeek_Layout_One;
    /**
     * Avatar of podium slot one; initView draws it at full opacity when filled and at 0.25 alpha
     * as a placeholder when listTop is empty.
     */
    @BindView(R.id.fFansListWeek_Img_OneHead)
    ImageView fFansListWeek_Img_OneHead;
    /**
     * Shown over the dimmed avatar only while slot one has no entry; hidden once a first entry
     * exists.
     */
    @BindView(R.id.fFansListWeek_Txt_OneHead)
    TextView fFansListWeek_Txt_OneHead;
    /**
     * Like the head text, visible only in the empty-slot state and hidden when slot one is filled.
     */
    @BindView(R.id.fFansListWeek_Layout_OneNameTxt)
    TextView fFansListWeek_Layout_OneNameTxt;
    @BindView(R.id.fFansListWeek_Txt_OneUserName)
    TextView fFansListWeek_Txt_OneUserName;
    @BindView(R.id.fFansListWeek_Img_OneVip)
    ImageView fFansListWeek_Img_OneVip;
    @BindView(R.id.fFansListWeek_Img_OneLevel)
    ImageView fFansListWeek_Img_OneLevel;
    @BindView(R.id.fFansListWeek_Img_OneAppellation)
    ImageView fFansListWeek_Img_OneAppellation;
    @BindView(R.id.fFansListWeek_Txt_OneAppellation)
    TextView fFansListWeek_Txt_OneAppellation;
    /**
     * Of the three fan-count views for slot one, this one is visible only when the slot is empty,
     * while the other two are visible only when it is filled, so the two groups always swap
     * together.
     */
    @BindView(R.id.fFansListWeek_Txt_OneFansNumTxts)
    TextView fFansListWeek_Txt_OneFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_OneFansNumTxt)
    TextView fFansListWeek_Txt_OneFansNumTxt;
    /**
     * Receives the first entry's fans value as text when slot one is filled.
     */
    @BindView(R.id.fFansListWeek_Txt_OneFansNum)
    TextView fFansListWeek_Txt_OneFansNum;
    /**
     * Hidden unless the entry's sex code is exactly "1" or "2".
     */
    @BindView(R.id.fFansListWeek_Img_OneSex)
    ImageView fFansListWeek_Img_OneSex;

    /**
     * Podium slot two uses the same view set and the same filled or empty rules as slot one,
     * driven by listTop index 1.
     */
    @BindView(R.id.fFansListWeek_Layout_Two)
    RelativeLayout fFansListWeek_Layout_Two;
    @BindView(R.id.fFansListWeek_Img_TwoHead)
    ImageView fFansListWeek_Img_TwoHead;
    @BindView(R.id.fFansListWeek_Txt_TwoHead)
    TextView fFansListWeek_Txt_TwoHead;
    @BindView(R.id.fFansListWeek_Layout_TwoNameTxt)
    TextView fFansListWeek_Layout_TwoNameTxt;
    @BindView(R.id.fFansListWeek_Txt_TwoUserName)
    TextView fFansListWeek_Txt_TwoUserName;
    @BindView(R.id.fFansListWeek_Img_TwoVip)
    ImageView fFansListWeek_Img_TwoVip;
    @BindView(R.id.fFansListWeek_Img_TwoLevel)
    ImageView fFansListWeek_Img_TwoLevel;
    @BindView(R.id.fFansListWeek_Img_TwoSex)
    ImageView fFansListWeek_Img_TwoSex;
    @BindView(R.id.fFansListWeek_Img_TwoAppellation)
    ImageView fFansListWeek_Img_TwoAppellation;
    @BindView(R.id.fFansListWeek_Txt_TwoAppellation)
    TextView fFansListWeek_Txt_TwoAppellation;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNumTxts)
    TextView fFansListWeek_Txt_TwoFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNumTxt)
    TextView fFansListWeek_Txt_TwoFansNumTxt;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNum)
    TextView fFansListWeek_Txt_TwoFansNum;

    /**
     * Podium slot three mirrors slots one and two, driven by listTop index 2.
     */
    @BindView(R.id.fFansListWeek_Layout_Three)
    RelativeLayout fFansListWeek_Layout_Three;
    @BindView(R.id.fFansListWeek_Img_ThreeHead)
    ImageView fFansListWeek_Img_ThreeHead;
    @BindView(R.id.fFansListWeek_Txt_ThreeHead)
    TextView fFansListWeek_Txt_ThreeHead;
    @BindView(R.id.fFansListWeek_Layout_ThreeNameTxt)
    TextView fFansListWeek_Layout_ThreeNameTxt;
    @BindView(R.id.fFansListWeek_Txt_ThreeUserName)
    TextView fFansListWeek_Txt_ThreeUserName;
    @BindView(R.id.fFansListWeek_Img_ThreeVip)
    ImageView fFansListWeek_Img_ThreeVip;
    @BindView(R.id.fFansListWeek_Img_ThreeLevel)
    ImageView fFansListWeek_Img_ThreeLevel;
    @BindView(R.id.fFansListWeek_Img_ThreeSex)
    ImageView fFansListWeek_Img_ThreeSex;
    @BindView(R.id.fFansListWeek_Img_ThreeAppellation)
    ImageView fFansListWeek_Img_ThreeAppellation;
    @BindView(R.id.fFansListWeek_Txt_ThreeAppellation)
    TextView fFansListWeek_Txt_ThreeAppellation;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNumTxts)
    TextView fFansListWeek_Txt_ThreeFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNumTxt)
    TextView fFansListWeek_Txt_ThreeFansNumTxt;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNum)
    TextView fFansListWeek_Txt_ThreeFansNum;

    //没人上榜
    @BindView(R.id.fFansListWeek_Layout_NoHave)
    LinearLayout fFansListWeek_Layout_NoHave;

    //我的信息
    @BindView(R.id.fFansListWeek_Layout_My)
    RelativeLayout fFansListWeek_Layout_My;
    /**
     * Holds either the numeric rank in bold at size 19 or a fixed label at size 12 when the user
     * does not qualify, as decided in initMyView.
     */
    @BindView(R.id.fFansListWeek_Txt_MyRank)
    TextView fFansListWeek_Txt_MyRank;
    @BindView(R.id.fFansListWeek_Img_Head)
    ImageView fFansListWeek_Img_Head;
    @BindView(R.id.fFansListWeek_Txt_Name)
    TextView fFansListWeek_Txt_Name;
    @BindView(R.id.fFansListWeek_Img_Sex)
    ImageView fFansListWeek_Img_Sex;
    @BindView(R.id.fFansListWeek_Img_Level)
    ImageView fFansListWeek_Img_Level;
    @BindView(R.id.fFansListWeek_Img_Vip)
    ImageView fFansListWeek_Img_Vip;
    @BindView(R.id.fFansListWeek_Img_Appellation)
    ImageView fFansListWeek_Img_Appellation;
    @BindView(R.id.fFansListWeek_Txt_Appellation)
    TextView fFansListWeek_Txt_Appellation;
    @BindView(R.id.fFansListWeek_Txt_FansNum)
    TextView fFansListWeek_Txt_FansNum;

    /**
     * Lists ranking entries from the fourth onward; its layout manager refuses vertical scrolling,
     * so scrolling is left to the enclosing scroll view.
     */
    @BindView(R.id.fFansListWeek_Recycle_List)
    RecyclerView fFansListWeek_Recycle_List;
    /**
     * Background of the user card, mutated in initData so recoloring it per countType does not
     * change other views that share the same drawable resource.
     */
    GradientDrawable gd;

    /**
     * Podium entries, at most three, taken only from the first page of results.
     */
    List<FansRankListsBean.DataBean.FansRankListBean> listTop;
    /**
     * Entries after the podium, across all loaded pages; this is the list handed to the adapter,
     * and the code only clears and appends to it before calling notifyDataSetChanged.
     */
    List<FansRankListsBean.DataBean.FansRankListBean> listAll;
    FansListWeekAdapter fansListWeekAdapter;
    /**
     * Page index sent to the presenter; 1 marks the first page, which is the only page that
     * refills the podium.
     */
    int pageNo;
    /**
     * Entries requested per page, set to 10 in initData.
     */
    int pageSize;

    /**
     * Latest user-rank response; stays null until GetFansRankByUserReturn runs, and initMyView
     * hides the user card while it or its nested data is null.
     */
    GetFansRankByUserBean getFansRankByUserBean;

    /**
     * Host activity, cast in initData; the cast assumes this fragment is only hosted by
     * FansListActivity.
     */
    FansListActivity mactivity;

    @BindView(R.id.fFansListChaild_ScrollView)
    MyScrollView fFansListChaild_ScrollView;
    /**
     * Sent as-is with both requests; supplied through setData.
     */
    String bookIds;
    /**
     * Sent as a string with both requests; initMyView also uses it to pick the user card color,
     * and only the values 1 and 3 change it.
     */
    int countType;
    int viewHeight = 0;

    /**
     * Creates the fragment without arguments; the caller must follow up with setData before the
     * view is built.
     */
    public static FansListChildFragment getInstance() {
        FansListChildFragment fragment = new FansListChildFragment();
        return fragment;
    }

    /**
     * Stores the request parameters in fields only; nothing is reloaded here, so a call after
     * afterViews affects only the next load-more request.
     */
    public void setData(String bookIds, int countType) {
        this.countType = countType;
        this.bookIds = bookIds;
    }

    public void selectThis() {

    }

    /**
     * Returning true asks the base class to register for events; onDestroy performs the matching
     * unregister.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {

        }
    }

    /**
     * Layout that supplies every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fanslist_child_layout;
    }


    /**
     * The order matters: the presenter and its view link must exist before either request is sent,
     * and initData must run before initAdapter, because the adapter is built around listAll, which
     * initData creates. The two requests can return in any order, since each one updates separate
     * views.
     */
    @Override
    protected void afterViews() {
        mPresenter = new FansListChildPresenter(getActivity());
        // Links the presenter back to this fragment so its results arrive in FansRankListReturn
        // and GetFansRankByUserReturn.
        mPresenter.mView = this;
        initData();
        initBarView();
        initListener();
        initAdapter();
        aFansListWeek_Refresh.setEnableRefresh(false);
        aFansListWeek_Refresh.setOnLoadMoreListener(this);
        // Requests the user's own rank; the answer goes to GetFansRankByUserReturn.
        mPresenter.GetFansRankByUser(bookIds,String.valueOf(countType));
        // Requests page one (pageNo is 1 here) with 10 entries; the answer goes to
        // FansRankListReturn.
        mPresenter.FansRankList(bookIds,String.valueOf(countType),String.valueOf(pageNo),String.valueOf(pageSize));
    }

    private void initBarView() {

    }

    /**
     * Resets paging to page 1 with size 10 and creates empty lists, so podium and list start blank
     * until the first response.
     */
    private void initData() {
        mactivity = (FansListActivity) getActivity();
        listTop = new ArrayList<>();
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
        // mutate gives this view its own drawable state, which the gd.setColor calls in initMyView
        // then change without touching other users of the same background resource.
        gd = (GradientDrawable) fFansListWeek_Layout_My.getBackground().mutate();
    }

    private void initListener() {
    }

    /**
     * Sets up the list below the podium, bound to listAll through FansListWeekAdapter with the
     * item layout for one ranking row.
     */
    private void initAdapter() {
        // Disabling vertical scrolling here makes the RecyclerView move with the outer
        // MyScrollView instead of scrolling on its own.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fansListWeekAdapter = new FansListWeekAdapter(R.layout.item_fanslist_layout, listAll, getContext());
        fFansListWeek_Recycle_List.setLayoutManager(layoutManager);
        fFansListWeek_Recycle_List.setAdapter(fansListWeekAdapter);
    }

    /**
     * Fills the current user's card from getFansRankByUserBean, or hides the card if the response,
     * its data or its rank info is null. It only writes views; every icon picked by a switch keeps
     * its previous image when the code matches no case.
     */
    public void initMyView() {
        if (getFansRankByUserBean != null && getFansRankByUserBean.getData() != null && getFansRankByUserBean.getData().getRankInfo() != null) {
            fFansListWeek_Layout_My.setVisibility(View.VISIBLE);
            // Only countType 1 and 3 recolor the card; any other value leaves the background color
            // as it already was.
            switch (countType) {
                case 1:
                    gd.setColor(getContext().getResources().getColor(R.color.color_FBEEFF));
                    break;
                case 3:
                    gd.setColor(getContext().getResources().getColor(R.color.color_EEECFF));
                    break;
            }
            // The user counts as ranked only with a nonzero rank of at most 99 and a fans value of
            // at least 10. For example, rank 5 with value 12 shows "5" in bold, rank 5 with value
            // 8 shows the label, and rank 120 shows the label whatever the value.
            if (getFansRankByUserBean.getData().getRankInfo().getRank() != 0 && getFansRankByUserBean.getData().getRankInfo().getRank() <= 99 && getFansRankByUserBean.getData().getRankInfo().getFansValue() >= 10) {
                fFansListWeek_Txt_MyRank.setTextSize(19);
                fFansListWeek_Txt_MyRank.setTypeface(null, Typeface.BOLD);
                fFansListWeek_Txt_MyRank.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getRank()));
            } else {
                fFansListWeek_Txt_MyRank.setText("未上榜");
                fFansListWeek_Txt_MyRank.setTextSize(12);
                fFansListWeek_Txt_MyRank.setTypeface(null, Typeface.NORMAL);
                // The text color is set only in this branch; the ranked branch leaves whatever
                // color the view already has.
                fFansListWeek_Txt_MyRank.setTextColor(getContext().getResources().getColor(R.color.color_800000));
            }
            // Loads the avatar with corners rounded by a radius of 1 pixel, and falls back to the
            // placeholder mipmap if loading fails.
            Glide.with(this).load(getFansRankByUserBean.getData().getRankInfo().getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_Head);
            fFansListWeek_Txt_Name.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getNickName()));
            // The null check comes before equals, so a missing sex code hides the icon instead of
            // failing; codes other than "1" or "2" also hide it.
            if (getFansRankByUserBean.getData().getRankInfo().getSex() != null) {
                if (getFansRankByUserBean.getData().getRankInfo().getSex().equals("1")) {
                    fFansListWeek_Img_Sex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_Sex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (getFansRankByUserBean.getData().getRankInfo().getSex().equals("2")) {
                    fFansListWeek_Img_Sex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_Sex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_Sex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_Sex.setVisibility(View.GONE);
            }
            // VIP codes "0" through "4" each map to their own badge.
            switch (getFansRankByUserBean.getData().getRankInfo().getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
            }
            // Reader codes "1" through "10" each map to their own level icon; there is no case for
            // "0".
            switch (getFansRankByUserBean.getData().getRankInfo().getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
            }
            // The title text is set first, and the switch below then sets only its color and the
            // badge behind it.
            fFansListWeek_Txt_Appellation.setText(getFansRankByUserBean.getData().getRankInfo().getFansLevelName());
            // Fan level codes "1" to "7" share the lowest badge with the same text color, while
            // "8", "9" and "10" each get their own badge with white text. For example, code "9"
            // gives fanslevel2 with white text.
            switch (getFansRankByUserBean.getData().getRankInfo().getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }
            // The fans value is shown whether or not the user qualified as ranked above.
            fFansListWeek_Txt_FansNum.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getFansValue()));
        } else {
            fFansListWeek_Layout_My.setVisibility(View.GONE);
        }
    }

    boolean isFrist = true;
    /**
     * Draws the three podium slots from listTop: slot n is filled from index n-1 when listTop
     * holds at least n entries, and otherwise is switched to its dimmed placeholder state. For
     * example, with two entries, slots one and two are filled and slot three shows the
     * placeholder. Each branch sets visibility both ways, so a later call with fewer entries
     * correctly empties slots that were filled before.
     */
    public void initView() {

        Log.e("listTop", listTop.size() + ".....");
        // Filled state: full-opacity avatar, placeholder texts hidden, fan count shown, then each
        // attribute is set from entry 0 using the same code mappings as the user card.
        if (listTop.size() >= 1) {
            fFansListWeek_Img_OneHead.setAlpha(1f);
            fFansListWeek_Txt_OneHead.setVisibility(View.GONE);
            fFansListWeek_Layout_OneNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNumTxts.setVisibility(View.GONE);
            Glide.with(this).load(listTop.get(0).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_OneHead);
            fFansListWeek_Txt_OneAppellation.setText(listTop.get(0).getFansLevelName());
            // Codes "1" to "7" share one badge and text color; "8" to "10" get distinct badges
            // with white text.
            switch (listTop.get(0).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }
            fFansListWeek_Txt_OneUserName.setText(String.valueOf(listTop.get(0).getNickName()));
            switch (listTop.get(0).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
            }
            // A null sex code, or a code other than "1" or "2", hides the icon.
            if (listTop.get(0).getSex() != null) {
                if (listTop.get(0).getSex().equals("1")) {
                    fFansListWeek_Img_OneSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_OneSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(0).getSex().equals("2")) {
                    fFansListWeek_Img_OneSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_OneSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_OneSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_OneSex.setVisibility(View.GONE);
            }

            switch (listTop.get(0).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
            }
            fFansListWeek_Txt_OneFansNum.setText(String.valueOf(listTop.get(0).getFansValue()));
        } else {
            // Empty state for slot one: dim the avatar to 0.25 and swap the fan-count views to
            // their placeholder set; the name, badges and icons keep whatever they last showed.
            fFansListWeek_Img_OneHead.setAlpha(0.25f);
            fFansListWeek_Txt_OneHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_OneNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNumTxts.setVisibility(View.VISIBLE);
        }
        // Slot two needs at least two entries and reads index 1, following the same steps as slot
        // one.
        if (listTop.size() >= 2) {
            fFansListWeek_Img_TwoHead.setAlpha(1f);
            fFansListWeek_Txt_TwoHead.setVisibility(View.GONE);
            fFansListWeek_Layout_TwoNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNumTxts.setVisibility(View.GONE);
            Glide.with(this).load(listTop.get(1).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_TwoHead);
            fFansListWeek_Txt_TwoAppellation.setText(listTop.get(1).getFansLevelName());
            switch (listTop.get(1).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }
            fFansListWeek_Txt_TwoUserName.setText(String.valueOf(listTop.get(1).getNickName()));
            switch (listTop.get(1).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
            }
            if (listTop.get(1).getSex() != null) {
                if (listTop.get(1).getSex().equals("1")) {
                    fFansListWeek_Img_TwoSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_TwoSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(1).getSex().equals("2")) {
                    fFansListWeek_Img_TwoSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_TwoSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_TwoSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_TwoSex.setVisibility(View.GONE);
            }
            switch (listTop.get(1).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
            }
            fFansListWeek_Txt_TwoFansNum.setText(String.valueOf(listTop.get(1).getFansValue()));
        } else {
            // Empty state for slot two, the same visibility swap as slot one.
            fFansListWeek_Img_TwoHead.setAlpha(0.25f);
            fFansListWeek_Txt_TwoHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_TwoNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNumTxts.setVisibility(View.VISIBLE);
        }
        // Slot three needs three entries and reads index 2.
        if (listTop.size() >= 3) {
            fFansListWeek_Img_ThreeHead.setAlpha(1f);
            fFansListWeek_Txt_ThreeHead.setVisibility(View.GONE);
            fFansListWeek_Layout_ThreeNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNumTxts.setVisibility(View.GONE);
            Glide.with(this).load(listTop.get(2).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_ThreeHead);
            fFansListWeek_Txt_ThreeAppellation.setText(listTop.get(2).getFansLevelName());
            switch (listTop.get(2).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }
            fFansListWeek_Txt_ThreeUserName.setText(String.valueOf(listTop.get(2).getNickName()));
            switch (listTop.get(2).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
            }
            if (listTop.get(2).getSex() != null) {
                if (listTop.get(2).getSex().equals("1")) {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_ThreeSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(2).getSex().equals("2")) {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_ThreeSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_ThreeSex.setVisibility(View.GONE);
            }
            switch (listTop.get(2).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
            }
            fFansListWeek_Txt_ThreeFansNum.setText(String.valueOf(listTop.get(2).getFansValue()));
        } else {
            // Empty state for slot three, the same visibility swap as the other slots.
            fFansListWeek_Img_ThreeHead.setAlpha(0.25f);
            fFansListWeek_Txt_ThreeHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_ThreeNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNumTxts.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Advances the page before asking for it, so with pageSize 10 the first load-more requests
     * page 2. The response lands in the append branch of FansRankListReturn because pageNo is no
     * longer 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo += 1;
        mPresenter.FansRankList(bookIds,String.valueOf(countType),String.valueOf(pageNo),String.valueOf(pageSize));
    }

    /**
     * Page one replaces both lists; later pages only append to listAll. With more than three
     * results, the first three go to the podium and the rest to listAll: for example, 10 results
     * give listTop indexes 0 to 2 and seven rows in listAll. With three or fewer, all of them go
     * to the podium and listAll is emptied.
     */
    @Override
    public void FansRankListReturn(FansRankListsBean fansRankListsBean) {
        if (pageNo == 1) {
            // Uses a strict greater-than, so exactly three results fill the podium and leave the
            // list below it empty.
            if (fansRankListsBean.getData().getFansRankList().size() > 3) {
                listTop.clear();
                for (int i = 0; i < 3; i++) {
                    listTop.add(fansRankListsBean.getData().getFansRankList().get(i));
                }
                listAll.clear();
                for (int i = 3; i < fansRankListsBean.getData().getFansRankList().size(); i++) {
                    listAll.add(fansRankListsBean.getData().getFansRankList().get(i));
                }
            } else {
                listTop.clear();
                for (int i = 0; i < fansRankListsBean.getData().getFansRankList().size(); i++) {
                    listTop.add(fansRankListsBean.getData().getFansRankList().get(i));
                }
                listAll.clear();
            }
            // The podium is redrawn only for page one, since later pages never change listTop.
            initView();
        } else {
            // An empty page adds nothing and turns off loading more, which ends paging.
            listAll.addAll(fansRankListsBean.getData().getFansRankList());
            if (fansRankListsBean.getData().getFansRankList().size() == 0) {
                aFansListWeek_Refresh.setEnableLoadMore(false);
            }
        }
        // Stops the load-more indicator in every case, including page one, where no load-more was
        // in progress.
        aFansListWeek_Refresh.finishLoadMore();
        // Visibility depends on listAll alone: if nothing lies below the podium, the empty layout
        // replaces the list and loading more is turned off. This covers page one with three or
        // fewer results, even when the podium itself is filled.
        if (listAll.size() != 0) {
            fFansListWeek_Layout_NoHave.setVisibility(View.GONE);
            fFansListWeek_Recycle_List.setVisibility(View.VISIBLE);
        } else {
            fFansListWeek_Layout_NoHave.setVisibility(View.VISIBLE);
            fFansListWeek_Recycle_List.setVisibility(View.GONE);
            aFansListWeek_Refresh.setEnableLoadMore(false);
        }
        // Refreshes the adapter after listAll has been changed in place, on both the first-page
        // and the append paths.
        fansListWeekAdapter.notifyDataSetChanged();
        isFrist = false;
    }

    /**
     * Stores the response before calling initMyView, because initMyView reads only the field and
     * not a parameter.
     */
    @Override
    public void GetFansRankByUserReturn(GetFansRankByUserBean getFansRankByUserBean) {
        this.getFansRankByUserBean = getFansRankByUserBean;
        initMyView();
    }

    /**
     * Unregisters from the event bus, matching the registration that isRegisterEventBus requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

}
