/*
 * Binds one book comment per row: avatar, nickname, content, time as received, like count and
 * reply count, with the like icon and count color following isThumb. The row, the reply-count
 * area, the like area and the more area are registered with the adapter's child-click listener, so
 * the host decides what each tap does.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.util.List;

public class BookCommentAdapter extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor, and convert needs it for Glide and resources.
     */
    private Context mContext;

    public BookCommentAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data) {
        super(layoutResId, data);
    }

    public BookCommentAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCommentListBean.DataBean.BookCommentListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iBookComment_Layout_All = helper.getView(R.id.iBookComment_Layout_All);
        ImageView iBookComment_Img_UserHead = helper.getView(R.id.iBookComment_Img_UserHead);
        TextView iBookComment_Txt_UserName = helper.getView(R.id.iBookComment_Txt_UserName);
        TextView iBookComment_Txt_CommentContext = helper.getView(R.id.iBookComment_Txt_CommentContext);
        TextView iBookComment_Txt_CommentTime = helper.getView(R.id.iBookComment_Txt_CommentTime);
        TextView iBookComment_Txt_CommentLikeNum = helper.getView(R.id.iBookComment_Txt_CommentLikeNum);
        TextView iBookComment_Txt_CommentNum = helper.getView(R.id.iBookComment_Txt_CommentNum);
        ImageView iBookComment_Img_CommentLikeIcon = helper.getView(R.id.iBookComment_Img_CommentLikeIcon);
        // Avatars get 5 px rounded corners from Glide, with font_zhanwei shown when loading fails.
        Glide.with(mContext).load(item.getUserImgUrl()).apply(RequestOptions
                .bitmapTransform(new RoundedCorners(5))
                .error(R.mipmap.font_zhanwei)).into(iBookComment_Img_UserHead);
        // When isThumb is null, the row gets the grey style, so a reused row does not keep the
        // like icon and color it last showed.
        if (item.getIsThumb() != null) {
            // Only the string "1" gives the pink filled like icon; any other non-null value gets
            // the grey one.
            if (item.getIsThumb().equals("1")) {
                iBookComment_Img_CommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
                iBookComment_Txt_CommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
            } else {
                iBookComment_Img_CommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
                iBookComment_Txt_CommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
            }
        } else {
            iBookComment_Img_CommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
            iBookComment_Txt_CommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }

        iBookComment_Txt_UserName.setText(item.getNickName());
        iBookComment_Txt_CommentContext.setText(item.getCommentContent());
        // createTime is shown exactly as received, not turned into relative text.
        iBookComment_Txt_CommentTime.setText(item.getCreateTime());
        iBookComment_Txt_CommentLikeNum.setText(String.valueOf(item.getThumbNum()));


        iBookComment_Txt_CommentNum.setText(String.valueOf(item.getReplyNum()));

        // The reply-count, like and more areas are not looked up here; registering their ids is
        // enough for the child-click listener to report taps on them.
        helper.addOnClickListener(R.id.iBookComment_Layout_All);
        helper.addOnClickListener(R.id.iBookComment_layout_CommentNum);
        helper.addOnClickListener(R.id.iBookComment_layout_CommentLike);
        helper.addOnClickListener(R.id.iBookComment_Layout_More);
    }
}
