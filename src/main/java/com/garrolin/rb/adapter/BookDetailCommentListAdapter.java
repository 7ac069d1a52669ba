/*
 * Binds one book-circle post per row of the book detail page. The avatar is loaded round through
 * Glide, the text fields are copied straight from the bean, and the like icon and count color
 * follow isThumb. The like area and the post body are registered as child-click targets, so the
 * host handles both liking and opening.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.util.List;

//书籍详情的书圈话帖：头像、昵称、内容、时间、点赞和回复数
public class BookDetailCommentListAdapter extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {

    /**
     * Used for Glide requests and for resource lookups; the adapter holds this reference for its
     * whole lifetime.
     */
    private Context mContext;

    public BookDetailCommentListAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCommentListBean.DataBean.BookCommentListBean item) {
        RelativeLayout iBookDetailBookCircleContext = helper.getView(R.id.iBookDetailBookCircle_Layout_Context);
        ImageView iBookDetailBookCircleHead = helper.getView(R.id.iBookDetailBookCircle_Img_Head);
        TextView iBookDetailBookCircleName = helper.getView(R.id.iBookDetailBookCircle_Txt_Name);
        TextView iBookDetailBookCircleContent = helper.getView(R.id.iBookDetailBookCircle_Txt_Context);
        TextView iBookDetailBookCircleTime = helper.getView(R.id.iBookDetailBookCircle_Txt_Time);
        ImageView iBookDetailBookCircleLikeIcon = helper.getView(R.id.iBookDetailBookCircle_Img_Like);
        TextView iBookDetailBookCircleLikeNum = helper.getView(R.id.iBookDetailBookCircle_Txt_LikeNum);
        TextView iBookDetailBookCircleReplyNum = helper.getView(R.id.iBookDetailBookCircle_Txt_ReplyNum);

        // CircleCrop makes the avatar round; a failed load or a null URL ends on the font_zhanwei
        // placeholder.
        Glide.with(mContext).load(item.getUserImgUrl()).apply(RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.font_zhanwei)).into(iBookDetailBookCircleHead);
        iBookDetailBookCircleName.setText(item.getNickName());
        iBookDetailBookCircleContent.setText(item.getCommentContent());
        // The creation time is shown exactly as the server string, with no formatting.
        iBookDetailBookCircleTime.setText(item.getCreateTime());

        // Only "1" counts as liked; set both ways since rows are reused.
        if ("1".equals(item.getIsThumb())) {
            // A liked post gets the pink icon and a #EB6EA5 count; any other isThumb value, null
            // included, gets the grey pair.
            iBookDetailBookCircleLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
            iBookDetailBookCircleLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
        } else {
            iBookDetailBookCircleLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
            iBookDetailBookCircleLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }
        // String.valueOf: an int passed to setText would be taken for a string resource id.
        iBookDetailBookCircleLikeNum.setText(String.valueOf(item.getThumbNum()));
        iBookDetailBookCircleReplyNum.setText(String.valueOf(item.getReplyNum()));

        // Both ids go to the host's single child-click listener, which must tell like from open by
        // view id; the rest of the row is not a tap target.
        helper.addOnClickListener(R.id.iBookDetailBookCircle_Layout_Like);
        helper.addOnClickListener(R.id.iBookDetailBookCircle_Layout_Context);
    }
}
