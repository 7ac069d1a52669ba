/*
 * Shows a preview of a tag the user typed and lets them create it. createTag keeps the text, picks
 * a random color from a fixed palette, shows the content row as "#text" and attaches a TagItem to
 * ivAdd. Empty text hides the row and clears the stored tag and color. Tapping tv_create checks
 * the trimmed length, shows a toast when it is outside 2–8, and otherwise passes color and tag to
 * the OnCreateListener. The views come from AddTagHeader_ViewBinding, and createTag only changes
 * the view once tvTag is bound.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TagImageView;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.view.BaseView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AddTagHeader extends BaseView {

    /**
     * Six entries, matching the nextInt(6) bound in createTag, which can pick any of them.
     */
    public static final String[] colors = {"#AC9FFD", "#84CCEB", "#FCB490", "#93B7FF", "#EDA0F6", "#FD99B0"};
    private String mTag;
    private String mColor;
    /**
     * A fixed-size list view over colors, created on the first createTag call.
     */
    private List<String> mColors;
    @BindView(R.id.iv_add)
    TagImageView ivAdd;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private OnCreateListener onCreateListener;

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    public AddTagHeader(Context context) {
        this(context, null);
    }

    public AddTagHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTagHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_add;
    }

    @Override
    protected void initView() {
    }

    /**
     * Calls made before binding only set up mColors and leave the tag state untouched.
     */
    public void createTag(String str) {
        if (mColors == null) {
            mColors = Arrays.asList(colors);
        }
        if (tvTag != null) {
            if (!TextUtils.isEmpty(str)) {
                mTag = str;
                // The index is 0–5, so a draw of 3 gives "#93B7FF". A new color is chosen on every
                // call, even when the text is unchanged.
                mColor = mColors.get(new Random().nextInt(6));
                llContent.setVisibility(VISIBLE);
                tvTag.setText("#" + str);
                // The TagItem on ivAdd carries the same text and color that onClick will report.
                ivAdd.setTag(new TagItem(str, mColor));
            } else {
                llContent.setVisibility(GONE);
                mTag = null;
                mColor = null;
            }
        }
    }

    @OnClick(R.id.tv_create)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create:
                // Nothing happens without a listener, or before createTag has stored non-empty
                // text.
                if (onCreateListener != null && !TextUtils.isEmpty(mTag) && !TextUtils.isEmpty(mColor)) {
                    // Lengths are counted after trimming, so " a " counts as 1 and is rejected.
                    // The listener still receives the untrimmed mTag.
                    if (mTag.trim().length() < 2) {
                        ToastUtils.showShort("标签不得少于2个字");
                        return;
                    }
                    if (mTag.trim().length() > 8) {
                        ToastUtils.showShort("标签不得多于8个字");
                        return;
                    }
                    // Color comes first and tag second, matching OnCreateListener.onCreate.
                    onCreateListener.onCreate(mColor, mTag);
                }
                break;
        }
    }

    public interface OnCreateListener {
        void onCreate(String color, String tag);
    }

}
