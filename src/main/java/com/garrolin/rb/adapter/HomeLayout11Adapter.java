/*
 * Binds one book per grid cell of a book-shop recommendation region. Cover, content name and
 * author come straight from the bean, and the cell is registered so the host's child-click
 * listener handles its tap.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookShopBean;

import java.util.List;

//书城样式10：3列网格的书，封面、书名和作者
public class HomeLayout11Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {

    /**
     * Passed to Glide.with, which ties each cover request to this context.
     */
    private Context mContext;

    public HomeLayout11Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        ImageView iconImg = helper.getView(R.id.iHomeLayout11_1_Img_Icon);
        TextView nameTxt = helper.getView(R.id.iHomeLayout11_1_Txt_Name);
        TextView authorTxt = helper.getView(R.id.iHomeLayout11_1_Txt_Author);

        nameTxt.setText(item.getContentName());
        // A null author leaves the line blank instead of failing, since setText treats null as
        // empty.
        authorTxt.setText(item.getAuthorName());
        //加载图片
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).error(R.mipmap.font_zhanwei);
        // Corners are rounded by 8 pixels, so the curve is smaller on denser screens; a failed
        // load or a null URL shows font_zhanwei.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iconImg);

        // Taps on the item container reach the fragment's child-click listener (GoJump).
        helper.addOnClickListener(R.id.iHomeLayout11_1_Layout_All);
    }
}
