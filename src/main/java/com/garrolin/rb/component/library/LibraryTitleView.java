/*
 * Header row for a library frame. setTitle shows the frame's name and loads its icon with Glide,
 * and a tap on the "more" text opens a routed screen through ARouter. The frame given to setTitle
 * is kept so the tap handler can read its name and region id.
 */
package com.garrolin.rb.component.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;

public class LibraryTitleView extends BaseView {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public LibraryTitleView(@NonNull Context context) {
        this(context, null);
    }

    public LibraryTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The last frame given to setTitle. onClick reads it, so setTitle must run before the "more"
     * text is tapped.
     */
    private LibraryFrame mFrame;
    public void setTitle(LibraryFrame frame) {
        
        mFrame=frame;
        // tvMore is non-null only once the views are bound. Before that, the frame is stored but
        // nothing is drawn.
        if(tvMore!=null){
            tvTitle.setText(frame.getName());
            // Glide ties the load to this view's context and places the image in ivIcon.
            Glide.with(getContext()).load(mFrame.getIcon()).into(ivIcon);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_library_title;
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.tv_more)
    public void onClick(View v) {
            if (v.getId()==R.id.tv_more){
                // Passes the frame name and its region id as string extras, so a region id of 12
                // travels as "12".
                ARouter.getInstance()
                        .build("/home/bookshopmore")
                        .withString("tittleName",mFrame.getName())
                        .withString("RegionId",String.valueOf(mFrame.getRegionId()))
                        .navigation();
            }
    }
}
