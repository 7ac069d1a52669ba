/*
 * Binds one category name per grid cell and registers the whole cell as a child-click target. The
 * adapter keeps no selection and no state beyond the context.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;

import java.util.List;

//分类页的分类网格，点击进入该分类的书籍列表
public class ClassificationClassificationAdapter extends BaseQuickAdapter<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * ClassificationRightTabAdapter uses the same bean type, so one category list can back both
     * views.
     */
    public ClassificationClassificationAdapter(int layoutResId, List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean item) {
        RelativeLayout iClassificationClassificationAll = helper.getView(R.id.iClassificationClassification_Layout_All);
        TextView iClassificationClassificationName = helper.getView(R.id.iClassificationClassification_Txt_Name);

        // Only the name is read; a null name leaves the cell blank.
        iClassificationClassificationName.setText(item.getClassifyName());

        // The host's child-click listener gets this cell's position.
        helper.addOnClickListener(R.id.iClassificationClassification_Layout_All);
    }
}
