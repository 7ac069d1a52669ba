/*
 * Runs the search screen: a text field above a two-page pager that cannot be swiped, where page 0
 * is SearchSearchFragment and page 1 is SearchSearchEndFragment. Typing toggles the clear icon and
 * the colour of the search label. Submitting by the Enter key or the search label moves to page 1,
 * hands the query to the results fragment, sends an analytics event and stores the query through
 * the page-0 fragment. Back and clear actions return to page 0 and empty the field. changePageView
 * shows the keyboard on page 0 and hides it otherwise. Two public setters pass region tab and
 * recommendation lists on to the results fragment.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ViewPageSearchAdapter;
import com.garrolin.rb.iview.SearchIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoHScroll;
import com.garrolin.rb.presenter.SearchPresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.ui.fragment.child.SearchSearchEndFragment;
import com.garrolin.rb.ui.fragment.child.SearchSearchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/search")
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchIView {
    @BindView(R.id.aSearchEnd_Edt_Search)
    EditText aSearchEnd_Edt_Search;
    @BindView(R.id.aSearchEnd_Img_Clear)
    ImageView aSearchEnd_Img_Clear;
    @BindView(R.id.aSearchEnd_Txt_Search)
    TextView aSearchEnd_Txt_Search;
    @BindView(R.id.aSearch_Page)
    ViewPageNoHScroll aSearch_Page;
    /**
     * Both fragments are created in initData and kept here so the activity can call into them
     * directly: saveHistoryClick on the first, setStr_Search and the list setters on the second.
     */
    SearchSearchFragment searchSearchFragment;
    SearchSearchEndFragment searchSearchEndFragment;

    /**
     * Order matters: index 0 is the input page and index 1 is the results page, matching the
     * indexes passed to changePageView.
     */
    List<Fragment> listFragment;

    ViewPageSearchAdapter viewPageSearchAdapter;

    YbTokenService ybTokenService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void afterViews() {
        // The presenter is given its view back-reference before any other setup, so callbacks made
        // during initialisation can reach this activity.
        mPresenter = new SearchPresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        // initData must run before initViewPage, because it builds listFragment and the fragment
        // instances that the adapter and the listeners use.
        initData();
        initListener();
        initViewPage();
    }


    /**
     * Grey when the field is empty and dark once it holds text; both are set in initData and
     * applied by the text watcher.
     */
    int color_SearchTxtHide;
    int color_SearchTxtShow;

    private void initData() {
        color_SearchTxtHide = Color.parseColor("#999999");
        color_SearchTxtShow = Color.parseColor("#111111");

        searchSearchFragment = SearchSearchFragment.getInstance();
        searchSearchEndFragment = SearchSearchEndFragment.getInstance();
        listFragment = new ArrayList<>();

        listFragment.add(searchSearchFragment);
        listFragment.add(searchSearchEndFragment);

    }

    private void initViewPage(){
        try {
            // Clears any child views left in the pager before a fresh adapter is attached.
            aSearch_Page.removeAllViews();
            viewPageSearchAdapter = new ViewPageSearchAdapter(getSupportFragmentManager(), listFragment);

            aSearch_Page.setAdapter(viewPageSearchAdapter);
            // A limit equal to the page count (2) keeps both fragments alive, so switching pages
            // does not tear down the results fragment that later setters write into.
            aSearch_Page.setOffscreenPageLimit(listFragment.size());
            // Starting on page 0 also focuses the field and requests the keyboard.
            changePageView(0);
        } catch (Exception e) {

        }
    }

    /**
     * Index 0 is the input page and always requests the keyboard; any other index hides it.
     */
    public void changePageView(int index) {
        aSearch_Page.setCurrentItem(index);
        if (index == 0) {
            Log.e("changePageView", ".......");
            showSoftInputFromWindow();
        } else {
            HideSoftInputFromWindow();
        }
    }

    private void initListener() {
        aSearchEnd_Edt_Search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-up runs a search, so one press submits once. Returning false
                // lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        aSearchEnd_Txt_Search();
                    }
                }
                return false;
            }
        });

        aSearchEnd_Edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str_Search = s.toString();
                // When the field becomes empty, for example after deleting the last character, the
                // screen drops back from results to page 0 and the label turns grey.
                if (str_Search.length() < 1) {
                    aSearchEnd_Img_Clear.setVisibility(View.GONE);
                    changePageView(0);
                    aSearchEnd_Txt_Search.setTextColor(color_SearchTxtHide);
                } else {
                    aSearchEnd_Img_Clear.setVisibility(View.VISIBLE);
                    aSearchEnd_Txt_Search.setTextColor(color_SearchTxtShow);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void HideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search label's window token, which belongs to the same window as the field, to
        // close the keyboard.
        imm.hideSoftInputFromWindow(aSearchEnd_Txt_Search.getWindowToken(),
                0);
    }

    public void showSoftInputFromWindow() {
        // Makes the field focusable and focused first, so getCurrentFocus below returns the field
        // that the forced keyboard attaches to.
        aSearchEnd_Edt_Search.setFocusable(true);
        aSearchEnd_Edt_Search.setFocusableInTouchMode(true);
        aSearchEnd_Edt_Search.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //显示键盘
        inputManager.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
    }


    @OnClick(R.id.aSearchEnd_Layout_Back)
    public void aSearchEnd_Layout_Back() {
        // On the input page the back arrow closes the screen; on the results page it returns to
        // the input page and empties the field.
        if (aSearch_Page.getCurrentItem() == 0) {
            HideSoftInputFromWindow();
            finish();
        } else {
            changePageView(0);
            aSearchEnd_Edt_Search.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        if (aSearch_Page.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            // setText("") below also fires the text watcher, which calls changePageView(0) and
            // shows the keyboard again.
            aSearch_Page.setCurrentItem(0);
            aSearchEnd_Edt_Search.setText("");
        }
    }

    @OnClick(R.id.aSearchEnd_Img_Clear)
    public void aSearchEnd_Img_Clear() {
        // Emptying the field makes the watcher switch to page 0 as well; the explicit call below
        // ensures the same page and keyboard state either way.
        aSearchEnd_Edt_Search.setText("");
        changePageView(0);
    }

    @OnClick(R.id.aSearchEnd_Txt_Search)
    public void aSearchEnd_Txt_Search() {
        // The keyboard is hidden even for an empty query; only a non-empty query switches pages
        // and runs the rest.
        HideSoftInputFromWindow();
        if (aSearchEnd_Edt_Search.getText().toString() != null && !aSearchEnd_Edt_Search.getText().toString().equals("")) {
            changePageView(1);
            Log.e("点击了搜索", "......" + aSearchEnd_Edt_Search.getText().toString());
            searchSearchEndFragment.setStr_Search(aSearchEnd_Edt_Search.getText().toString());
            Map<String, Object> map = new HashMap<>();
            map.put("name", "搜索页");
            map.put("title", "开始搜索");
            map.put("content", aSearchEnd_Edt_Search.getText().toString());
            // Analytics event "SearchButton" carries the typed query under "content" along with
            // two fixed labels.
            MobclickAgent.onEventObject(this, "SearchButton", map);
            // 本地保存一下搜索历史
            saveSearchHistoryStr(aSearchEnd_Edt_Search.getText().toString());
            // The field is set to its own text again and the cursor moved to the end, so further
            // typing continues after the query.
            aSearchEnd_Edt_Search.setText(aSearchEnd_Edt_Search.getText().toString());
            aSearchEnd_Edt_Search.setSelection(aSearchEnd_Edt_Search.getText().length());
        }
    }

    /**
     * Fills the field, which makes the watcher show the clear icon, then shows the results for the
     * tapped entry. Unlike a submit, it sends no analytics event and saves no history.
     */
    public void clickHistoryItem(String strHistory) {
        aSearchEnd_Edt_Search.setText(strHistory);
        changePageView(1);
        searchSearchEndFragment.setStr_Search(strHistory);
        aSearchEnd_Edt_Search.setSelection(aSearchEnd_Edt_Search.getText().length());
    }

    public void saveSearchHistoryStr(String strHistory) {
        // Null or empty strings are ignored; saving itself is delegated to the page-0 fragment.
        if (strHistory != null && !strHistory.equals("")) {
            Log.e("存入本地搜索", "......" + aSearchEnd_Edt_Search.getText().toString());
            searchSearchFragment.saveHistoryClick(strHistory);
        }
    }

    /**
     * Passes the list straight through to the results fragment, which must already exist, so this
     * is only valid after initData.
     */
    public void setSearchEndRecomendTabList(List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> listTabBar) {
        searchSearchEndFragment.setListTabBar(listTabBar);
    }

    public void setSearchEndRecomendList(List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listRecomed) {
        searchSearchEndFragment.setListRecomed(listRecomed);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "searchpage" name, so each visible span
        // is recorded as one page view.
        MobclickAgent.onPageStart("searchpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("searchpage");
    }


}
