/*
 * Binds one book entry per list row: the title, a cover image with rounded corners, notes, author,
 * and a remark line that joins the first classification name with a word count. Counts above 10000
 * are shown in units of ten thousand with one decimal place, truncated rather than rounded.
 * Smaller counts are shown as they are. A tap on the whole row is registered as a child click, so
 * the host handles it through the adapter's child-click listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookListByParamsBean;

import java.util.List;

public class ClassificationTwoAdapter extends BaseQuickAdapter<BookListByParamsBean.DataBean.BookListBean, BaseViewHolder> {

    /**
     * Glide loads use this context, and only the three-argument constructor sets it.
     */
    private Context mContext;

    /**
     * Scratch value rewritten by each row that takes the ten-thousand branch; it carries nothing
     * from one row to the next.
     */
    double wordNum;

    public ClassificationTwoAdapter(int layoutResId, @Nullable List<BookListByParamsBean.DataBean.BookListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationTwoAdapter(int layoutResId, @Nullable List<BookListByParamsBean.DataBean.BookListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListByParamsBean.DataBean.BookListBean item) {

        helper.getLayoutPosition();

        RelativeLayout iClassificationTwo_Layout_All = helper.getView(R.id.iClassificationTwo_Layout_All);
        ImageView iClassificationTwo_Img_Icon = helper.getView(R.id.iClassificationTwo_Img_Icon);
        TextView iClassificationTwo_Txt_Tittle = helper.getView(R.id.iClassificationTwo_Txt_Tittle);
        TextView iClassificationTwo_Txt_UserName = helper.getView(R.id.iClassificationTwo_Txt_UserName);
        TextView iClassificationTwo_Txt_Context = helper.getView(R.id.iClassificationTwo_Txt_Context);
        TextView iClassificationTwo_Txt_Remark = helper.getView(R.id.iClassificationTwo_Txt_Remark);
        iClassificationTwo_Txt_Tittle.setText(item.getBookName());
        // The corner radius is 20 pixels, and the placeholder mipmap is shown when the load fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) 20))
                .error(R.mipmap.font_zhanwei)).into(iClassificationTwo_Img_Icon);
        iClassificationTwo_Txt_Context.setText(String.valueOf(item.getNotes()));
        iClassificationTwo_Txt_UserName.setText(String.valueOf(item.getAuthorName()));

        // Any exception thrown while building the remark is swallowed, so the remark view keeps
        // whatever text it held before.
        try {
            if (item.getWordCount() > 10000) {
                // Example: 123456 words gives 12.3456; times 10 is 123.456, floor is 123, and
                // divided by 10 is 12.3, so the remark ends in 12.3 followed by the suffix.
                // Exactly 10000 is not greater than 10000, so it takes the else branch and shows
                // the plain count.
                wordNum = Double.valueOf(item.getWordCount())/10000;
                iClassificationTwo_Txt_Remark.setText(" · " + item.getFirstClassifyName() +" · "+ String.valueOf(Math.floor(wordNum*10)/10+"w字"));
            } else {
                iClassificationTwo_Txt_Remark.setText(" · " + item.getFirstClassifyName() +" · "+ String.valueOf(item.getWordCount()+"字"));
            }
        }catch (Exception e){

        }
        helper.addOnClickListener(R.id.iClassificationTwo_Layout_All);

    }

}
