/*
 * Shows two fan-list pages for the book ids in bookIds, inside a pager that has a Week tab and an
 * All tab. initData creates two FansListChildFragment instances, giving both bookIds, with 3 for
 * page 0 and 1 for page 1. initViewPage attaches them to the pager and selects page 0. Tab clicks
 * and pager page changes restyle the tab header, call selectThis on that page's fragment, and
 * recolor the top bar through setTittleTopColor. The explain link opens the "/home/jsweb" route
 * with fixed string extras.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ViewPageFansListAdapter;
import com.garrolin.rb.iview.FansListIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoScroll;
import com.garrolin.rb.presenter.FansListPresenter;
import com.garrolin.rb.ui.fragment.child.FansListChildFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fanslist")
public class FansListActivity extends BaseMvpActivity<FansListPresenter> implements FansListIView, ViewPager.OnPageChangeListener {

    @BindView(R.id.aFansList_Layout_Top)
    RelativeLayout aFansList_Layout_Top;
    @BindView(R.id.aFansList_Layout_LayoutAll)
    RelativeLayout aFansList_Layout_LayoutAll;
    @BindView(R.id.aFansList_Txt_Week)
    TextView aFansList_Txt_Week;
    @BindView(R.id.aFansList_View_Week)
    View aFansList_View_Week;
    @BindView(R.id.aFansList_Txt_All)
    TextView aFansList_Txt_All;
    @BindView(R.id.aFansList_View_All)
    View aFansList_View_All;
    @BindView(R.id.aFansList_Page)
    ViewPageNoScroll aFansList_Page;

    ViewPageFansListAdapter adapter;
    /**
     * Page positions 0 and 1 index this list, and onPageSelected and the tab handlers handle only
     * those two. bookIds is filled by ARouter injection from the launch extras.
     */
    List<Fragment> listView;
    //书籍id
    @Autowired
    String bookIds;


    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    @Override
    public void afterViews() {
        mPresenter = new FansListPresenter(this);
        mPresenter.mView = this;
        initData();
        initViewPage();
    }

    private void initData(){
        listView = new ArrayList<>();
        // Two iterations create the two pages. The value passed to setData is 3 for index 0 and 1
        // for index 1.
        for (int i = 0; i < 2; i++) {
            FansListChildFragment fragment = FansListChildFragment.getInstance();
            switch (i){
                case 0:fragment.setData(bookIds, 3); break;
                case 1:fragment.setData(bookIds, 1); break;
            }
            listView.add(fragment);
        }
    }

    private void initViewPage(){
        // Any exception in setup is caught and ignored, and the rest of the block is then skipped.
        try {
            // Page changes, including those from setCurrentItem, are routed to onPageSelected.
            aFansList_Page.setOnPageChangeListener(this);
            adapter = new ViewPageFansListAdapter(getSupportFragmentManager(), listView);
            aFansList_Page.setAdapter(adapter);
            // With the limit equal to the page count (2), both fragments stay alive when the page
            // switches.
            aFansList_Page.setOffscreenPageLimit(listView.size());
            aFansList_Page.setCurrentItem(0);
            Log.e("initViewPage",	"............");
            ((FansListChildFragment)listView.get(0)).selectThis();
            setTittleTopColor(1);
        } catch (Exception e) {
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Each case repeats the styling of the matching click handler. Position 0 bolds Week at
        // size 20 and shows its underline, and position 1 does the same for All. Any other
        // position changes nothing.
        switch (i){
            case 0:
                // The header background uses the same color that setTittleTopColor later puts on
                // the top bar, so the two match.
                aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
                aFansList_Txt_Week.setTextSize(20);
                aFansList_Txt_Week.setTypeface(null, Typeface.BOLD);
                aFansList_View_Week.setVisibility(View.VISIBLE);
                aFansList_Txt_All.setTextSize(17);
                aFansList_Txt_All.setTypeface(null, Typeface.NORMAL);
                aFansList_View_All.setVisibility(View.GONE);
                ((FansListChildFragment)listView.get(0)).selectThis();
                setTittleTopColor(1);
                break;
            case 1:
                aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
                aFansList_Txt_Week.setTextSize(17);
                aFansList_Txt_Week.setTypeface(null, Typeface.NORMAL);
                aFansList_View_Week.setVisibility(View.GONE);
                aFansList_Txt_All.setTextSize(20);
                aFansList_Txt_All.setTypeface(null, Typeface.BOLD);
                aFansList_View_All.setVisibility(View.VISIBLE);
                ((FansListChildFragment)listView.get(1)).selectThis();
                setTittleTopColor(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 返回
     */
    @OnClick(R.id.aFansList_Layout_Back)
    public void aFansList_Layout_Back() {
        finish();
    }

    /**
     * 说明
     */
    @OnClick(R.id.aFansList_Txt_Explain)
    public void aFansList_Txt_Explain(){
        // The web screen learns which explanation to show only from these three string extras.
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "FansList")
                .withString("isShowTab", "1")
                .withString("htmlurl", "explain/fans")
                .navigation();
    }


    /**
     * 周
     */
    @OnClick(R.id.aFansList_Layout_Week)
    public void aFansList_Layout_Week(){
        // This mirrors case 0 of onPageSelected, which may also run after setCurrentItem(0), so
        // the two must be kept in step.
        aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
        aFansList_Txt_Week.setTextSize(20);
        aFansList_Txt_Week.setTypeface(null, Typeface.BOLD);
        aFansList_View_Week.setVisibility(View.VISIBLE);
        aFansList_Txt_All.setTextSize(17);
        aFansList_Txt_All.setTypeface(null, Typeface.NORMAL);
        aFansList_View_All.setVisibility(View.GONE);
        aFansList_Page.setCurrentItem(0);
        ((FansListChildFragment)listView.get(0)).selectThis();
        setTittleTopColor(1);
    }

    /**
     * 总
     */
    @OnClick(R.id.aFansList_Layout_All)
    public void aFansList_Layout_All(){
        // This mirrors case 1 of onPageSelected, so the two must be kept in step.
        aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
        aFansList_Txt_Week.setTextSize(17);
        aFansList_Txt_Week.setTypeface(null, Typeface.NORMAL);
        aFansList_View_Week.setVisibility(View.GONE);
        aFansList_Txt_All.setTextSize(20);
        aFansList_Txt_All.setTypeface(null, Typeface.BOLD);
        aFansList_View_All.setVisibility(View.VISIBLE);
        aFansList_Page.setCurrentItem(1);
        ((FansListChildFragment)listView.get(1)).selectThis();
        setTittleTopColor(2);
    }

    /**
     * 设置顶部栏颜色
     */
    public void setTittleTopColor(int b) {
        com.tencent.mm.opensdk.utils.Log.e("colorTag", "....."+b);
        // 1 selects color_786ED6 and 2 selects color_7F30C6. Any other value leaves the top bar
        // color unchanged.
        switch (b){
            case 1:
                aFansList_Layout_Top.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
                break;
            case 2:
                aFansList_Layout_Top.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
                break;
        }
    }


}
