/*
 * Shows a rank page made of a vertical list of ranks, a horizontal row of classify filters and the
 * ranked books for the current rank, count type and classify. afterViews sends both the rank
 * configuration request and the classify list request. The rank reply picks the rank matching
 * rankCode and calls selectRank, which requests the books. Tapping a rank or a classify updates
 * the shared rankCode, countType and classifyId fields and re-requests the book list. Tapping a
 * book opens its detail page.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationBooKListAdapter;
import com.garrolin.rb.adapter.ClassificationLeftTabAdapter;
import com.garrolin.rb.adapter.ClassificationRightTabAdapter;
import com.garrolin.rb.iview.ClassificationNewIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.ClassificationNewPresenter;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行: the books of one rank (rankCode) counted over countType, narrowed to one classify
 * (classifyId). Empty extras mean the first rank, its first count type and every classify.
 */
@Route(path = "/home/classificationnew")
public class ClassificationNewActivity extends BaseMvpActivity<ClassificationNewPresenter> implements ClassificationNewIView, BaseQuickAdapter.OnItemChildClickListener {
    @Autowired
    String rankCode;
    @Autowired
    String countType;
    @Autowired
    String classifyId;

    TextView aClassificationNew_Txt_Tittle;
    TextView aClassificationNew_Txt_CountType;
    View noHaveDate_Layout;

    List<ConfigRankConfigListBean.DataBean.RankConfigListBean> listRank;
    List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> listClassify;
    List<GetRankListBean.DataBean.RankListBean> listBook;
    ClassificationLeftTabAdapter rankAdapter;
    ClassificationRightTabAdapter classifyAdapter;
    ClassificationBooKListAdapter bookAdapter;
    /**
     * Kept for the title and for the source title sent when a book is opened.
     */
    String rankName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification_new;
    }

    @Override
    public void afterViews() {
        mPresenter = new ClassificationNewPresenter(this);
        mPresenter.mView = this;
        // An empty classifyId becomes null, because null is what the classify reply and the book
        // request use to mean no filter.
        if (TextUtils.isEmpty(classifyId)) {
            classifyId = null;
        }

        aClassificationNew_Txt_Tittle = findViewById(R.id.aClassificationNew_Txt_Tittle);
        aClassificationNew_Txt_CountType = findViewById(R.id.aClassificationNew_Txt_CountType);
        noHaveDate_Layout = findViewById(R.id.noHaveDate_Layout);
        findViewById(R.id.aClassificationNew_Img_Back).setOnClickListener(v -> finish());

        listRank = new ArrayList<>();
        listClassify = new ArrayList<>();
        listBook = new ArrayList<>();
        rankAdapter = new ClassificationLeftTabAdapter(R.layout.item_classification_lefttab_layout, listRank, this);
        rankAdapter.setOnItemChildClickListener(this);
        RecyclerView rankList = findViewById(R.id.aClassificationNew_Recycle_Rank);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.setAdapter(rankAdapter);
        classifyAdapter = new ClassificationRightTabAdapter(R.layout.item_classification_righttab_layout, listClassify, this);
        classifyAdapter.setOnItemChildClickListener(this);
        RecyclerView classifyList = findViewById(R.id.aClassificationNew_Recycle_Classify);
        classifyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classifyList.setAdapter(classifyAdapter);
        bookAdapter = new ClassificationBooKListAdapter(R.layout.item_classification_right1_layout, listBook, this);
        bookAdapter.setOnItemChildClickListener(this);
        RecyclerView bookList = findViewById(R.id.aClassificationNew_Recycle_Book);
        bookList.setLayoutManager(new LinearLayoutManager(this));
        bookList.setAdapter(bookAdapter);

        mPresenter.ConfigRankConfigList();
        // Classifies are fetched as one page of up to 1000, so the filter row is never paged.
        mPresenter.BookClassifyGetBookClassifyListByParams(null, "1", "1000");
    }

    /**
     * Marks the rank at position and loads its books; a null or empty type takes the rank's first
     * count type.
     */
    private void selectRank(int position, String type) {
        for (int i = 0; i < listRank.size(); i++) {
            listRank.get(i).setClickState(i == position);
        }
        rankAdapter.notifyDataSetChanged();
        ConfigRankConfigListBean.DataBean.RankConfigListBean rank = listRank.get(position);
        rankCode = rank.getRankCode();
        rankName = rank.getRankName();
        countType = type;
        List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> types = rank.getCountTypeList();
        // A rank with no count types keeps type as given, possibly null, and leaves the count
        // label unchanged.
        if (types != null && !types.isEmpty()) {
            ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean chosen = types.get(0);
            // Falls back to the first type when none matches. For example, with values A, B and C,
            // type "B" picks B, while null or "D" picks A.
            for (ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean t : types) {
                if (t.getValue().equals(type)) chosen = t;
            }
            countType = chosen.getValue();
            aClassificationNew_Txt_CountType.setText(chosen.getText());
        }
        aClassificationNew_Txt_Tittle.setText(rankName);
        // Page "1" is the only page requested anywhere here, and the reply replaces listBook.
        mPresenter.GetRankList(rankCode, countType, classifyId, "1");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three adapters share this listener, so the clicked view's id decides which list was
        // tapped and which list position indexes.
        if (view.getId() == R.id.iClassification_Layout_All) {
            // Passing null resets a tapped rank to its first count type, or to null when the rank
            // has none.
            selectRank(position, null);
        } else if (view.getId() == R.id.iClassificationRightTab_Layout_All) {
            // Position 0 is "全部": no classify filter.
            for (int i = 0; i < listClassify.size(); i++) {
                listClassify.get(i).setClickState(i == position);
            }
            classifyAdapter.notifyDataSetChanged();
            classifyId = position == 0 ? null : listClassify.get(position).getClassifyId();
            // Only the classify changes; the current rank and count type are kept.
            mPresenter.GetRankList(rankCode, countType, classifyId, "1");
        } else if (view.getId() == R.id.iClassificationRight_Layout_All) {
            ARouter.getInstance()
                    .build("/home/bookdetail")
                    .withString("source_page", "排行页")
                    .withString("source_page_title", "排行页_" + rankName)
                    .withString("bookIds", String.valueOf(listBook.get(position).getBookId()))
                    .navigation();
        }
    }

    @Override
    public void ConfigRankConfigListReturn(ConfigRankConfigListBean bean) {
        listRank.clear();
        listRank.addAll(bean.getData().getRankConfigList());
        // With no ranks, nothing is selected and no book request is sent, so the book list stays
        // empty.
        if (listRank.isEmpty()) return;
        int position = 0;
        // Falls back to position 0 when rankCode is null or matches no rank; if codes repeat, the
        // last match wins.
        for (int i = 0; i < listRank.size(); i++) {
            if (listRank.get(i).getRankCode().equals(rankCode)) position = i;
        }
        // The incoming countType is passed on, so a count type from the route is kept when it
        // belongs to this rank.
        selectRank(position, countType);
    }

    @Override
    public void ConfigRankConfigListOnerrowReturn() {

    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean) {
        listClassify.clear();
        // A blank entry named 全部 goes first, so each position in listClassify is one more than in
        // the server list.
        BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean all = new BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean();
        all.setClassifyName("全部");
        listClassify.add(all);
        listClassify.addAll(bean.getData().getList());
        for (int i = 0; i < listClassify.size(); i++) {
            // 全部 is marked when classifyId is null, and otherwise the entry whose id equals
            // classifyId is marked; if no entry matches, none is marked.
            listClassify.get(i).setClickState(i == 0 ? classifyId == null : listClassify.get(i).getClassifyId().equals(classifyId));
        }
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsOnerrowReturn() {

    }

    @Override
    public void GetRankListReturn(GetRankListBean bean) {
        listBook.clear();
        listBook.addAll(bean.getData().getRankList());
        // The no-data layout reflects only the latest successful book reply; a failed request
        // leaves the previous books shown.
        noHaveDate_Layout.setVisibility(listBook.isEmpty() ? View.VISIBLE : View.GONE);
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetRankListOnerrowReturn() {

    }
}
