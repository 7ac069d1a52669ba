/*
 * Binds one reply row on the comment detail page: avatar, nickname with the replied-to name when
 * there is one, content, time as received, and like state. Only the reply-count, like and more
 * areas are registered for child clicks, not the row itself.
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

public class BookCommentDeliteAdapter extends BaseQuickAdapter<AppCommentListBean.DataBean.BookCommentListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor, and convert needs it for Glide and resources.
     */
    private Context mContext;

    public BookCommentDeliteAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data) {
        super(layoutResId, data);
    }

    public BookCommentDeliteAdapter(int layoutResId, List<AppCommentListBean.DataBean.BookCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCommentListBean.DataBean.BookCommentListBean item) {
        int position = helper.getLayoutPosition();
        RelativeLayout iBookCommentDetail_Layout_All = helper.getView(R.id.iBookCommentDetail_Layout_All);
        RelativeLayout iBookCommentDetail_Layout_More = helper.getView(R.id.iBookCommentDetail_Layout_More);
        RelativeLayout iBookCommentDetail_layout_CommentLike = helper.getView(R.id.iBookCommentDetail_layout_CommentLike);
        ImageView iBookCommentDetail_Img_CommentLikeIcon = helper.getView(R.id.iBookCommentDetail_Img_CommentLikeIcon);
        ImageView iBookCommentDetail_Img_UserHead = helper.getView(R.id.iBookCommentDetail_Img_UserHead);
        TextView iBookCommentDetail_Txt_UserName = helper.getView(R.id.iBookCommentDetail_Txt_UserName);
        TextView iBookCommentDetail_Txt_CommentContext = helper.getView(R.id.iBookCommentDetail_Txt_CommentContext);
        TextView iBookCommentDetail_Txt_CommentTime = helper.getView(R.id.iBookCommentDetail_Txt_CommentTime);
        TextView iBookCommentDetail_Txt_CommentLikeNum = helper.getView(R.id.iBookCommentDetail_Txt_CommentLikeNum);
        TextView iBookCommentDetail_Txt_CommentNum = helper.getView(R.id.iBookCommentDetail_Txt_CommentNum);

        // Avatars get 5 px rounded corners from Glide, with font_zhanwei shown when loading fails.
        Glide.with(mContext).load(item.getUserImgUrl()).apply(RequestOptions
                .bitmapTransform(new RoundedCorners(5))
                .error(R.mipmap.font_zhanwei)).into(iBookCommentDetail_Img_UserHead);
        // A non-null lastNickName makes the name read as nickName@ lastNickName; a null one shows
        // the nickname alone.
        if (item.getLastNickName() != null) {
            iBookCommentDetail_Txt_UserName.setText(item.getNickName()+"@ "+item.getLastNickName());
        } else {
            iBookCommentDetail_Txt_UserName.setText(item.getNickName() );
        }
        iBookCommentDetail_Txt_CommentContext.setText(item.getCommentContent());
        iBookCommentDetail_Txt_CommentTime.setText(item.getCreateTime());
        iBookCommentDetail_Txt_CommentLikeNum.setText(String.valueOf(item.getThumbNum()));
        // "1".equals is null-safe, so a null isThumb falls into the grey style, the same result
        // BookCommentAdapter reaches with an explicit null check.
        if ("1".equals(item.getIsThumb())) {
            iBookCommentDetail_Img_CommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like2));
            iBookCommentDetail_Txt_CommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_EB6EA5));
        } else {
            iBookCommentDetail_Img_CommentLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bookcomment_like1));
            iBookCommentDetail_Txt_CommentLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_7B7B7B));
        }
        helper.addOnClickListener(R.id.iBookCommentDetail_layout_CommentNum);
        helper.addOnClickListener(R.id.iBookCommentDetail_layout_CommentLike);
        helper.addOnClickListener(R.id.iBookCommentDetail_Layout_More);
    }

}
