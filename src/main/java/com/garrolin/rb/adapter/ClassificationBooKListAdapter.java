/*
 * Fills each row of the classification page's ranking list with cover, title, notes and author,
 * and marks its rank. The row's layout position is taken as the rank: the top three show a medal
 * image and the rest show a number. The whole row is a child-click target for the host.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.GetRankListBean;

import java.util.List;

//分类页排行榜的书籍列表，按名次排列
public class ClassificationBooKListAdapter extends BaseQuickAdapter<GetRankListBean.DataBean.RankListBean, BaseViewHolder> {

    private Context mContext;

    public ClassificationBooKListAdapter(int layoutResId, List<GetRankListBean.DataBean.RankListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRankListBean.DataBean.RankListBean item) {
        // The list order is the ranking, so the layout position gives the rank.
        int position = helper.getLayoutPosition();
        RelativeLayout iClassificationRightAll = helper.getView(R.id.iClassificationRight_Layout_All);
        ImageView iClassificationRightIcon = helper.getView(R.id.iClassificationRight_Img_Icon);
        // The medal image and the number text share the rank slot; exactly one of them is visible
        // in each row.
        ImageView iClassificationRightRank = helper.getView(R.id.iClassificationRight_Img_Rank);
        TextView iClassificationRightRankNum = helper.getView(R.id.iClassificationRight_Txt_Rank);
        TextView iClassificationRightTittle = helper.getView(R.id.iClassificationRight_Txt_Tittle);
        TextView iClassificationRightContext = helper.getView(R.id.iClassificationRight_Txt_Context);
        TextView iClassificationRightAuthor = helper.getView(R.id.iClassificationRight_Txt_Author);

        iClassificationRightTittle.setText(item.getBookName());
        iClassificationRightContext.setText(item.getNotes());
        iClassificationRightAuthor.setText(item.getAuthorName());

        // The first three get medals, the others their number.
        switch (position) {
            // Position 0 is first place. This holds only while the adapter has no header row above
            // the books, since a header would take position 0.
            case 0:
                // Both views' visibility is set in every case because a recycled row may last have
                // shown the other one.
                iClassificationRightRank.setVisibility(View.VISIBLE);
                iClassificationRightRankNum.setVisibility(View.GONE);
                iClassificationRightRank.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank1));
                break;
            case 1:
                iClassificationRightRank.setVisibility(View.VISIBLE);
                iClassificationRightRankNum.setVisibility(View.GONE);
                iClassificationRightRank.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank2));
                break;
            case 2:
                iClassificationRightRank.setVisibility(View.VISIBLE);
                iClassificationRightRankNum.setVisibility(View.GONE);
                iClassificationRightRank.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank3));
                break;
            default:
                iClassificationRightRank.setVisibility(View.GONE);
                iClassificationRightRankNum.setVisibility(View.VISIBLE);
                // Shown ranks start at 1: the fifth row, at position 4, reads "5".
                iClassificationRightRankNum.setText(String.valueOf(position + 1));
                break;
        }

        //加载封面
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // RoundedCorners takes pixels, so a radius of 5 looks smaller on denser screens; a failed
        // load or a null URL ends on the placeholder.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iClassificationRightIcon);

        // The host's child-click listener receives this row's position.
        helper.addOnClickListener(R.id.iClassificationRight_Layout_All);
    }
}
