/*
 * Small tag badge that, based on a TagItem, shows one of three things: a remote image, a coloured
 * square holding the first character of the tag name, or a placeholder image. The text size is
 * read from the styleable attributes in the constructor, defaults to 25, and is applied in
 * initView.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class TagImageView extends BaseView {

  @BindView(R.id.iv_item_tag)
  ImageView ivTag;
  @BindView(R.id.tv_item_tag)
  TextView tvTag;
  /**
   * Default used when no attributes are given. setTextSize treats this value as scaled pixels.
   */
  private float textSize = 25;

  public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttrs(attrs);
  }

  public TagImageView(Context context) {
    this(context, null);
  }

  public TagImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void initAttrs(AttributeSet attrs) {
    if (null == attrs) {
      return;
    }
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TagImageView);
    // Reads index 0 of the TagImageView styleable as an integer; a missing value keeps 25.
    textSize = ta.getInteger(0, 25);
    ta.recycle();
  }

  /**
   * The constructor sets the text size from attrs after super(), so initView runs when the view is first attached.
   */
  @Override
  protected boolean isInitOnAttach() {
    return true;
  }

  @Override
  protected void initView() {
    tvTag.setTextSize(textSize);
  }

  public void setTag(TagItem tagItem) {
    // Order of choice: an image URL wins. Without one, a colour selects the text badge. With
    // neither, the placeholder mipmap is loaded. tagItem must be non-null.
    if (TextUtils.isEmpty(tagItem.getImgUrl())) {
      if (!TextUtils.isEmpty(tagItem.getColor())) {
        tvTag.setVisibility(VISIBLE);
        // Clears any earlier Glide load into the image view, so a reused view does not later show
        // a stale image over the colour.
        Glide.with(getContext()).clear(ivTag);
        tvTag.setText("");
        if (!TextUtils.isEmpty(tagItem.getOriginName())) {
          // Only the first character of the name is shown; for example, the name "Travel" displays
          // "T".
          tvTag.setText(tagItem.getOriginName().substring(0, 1));
        }
        if (!TextUtils.isEmpty(tagItem.getColor())) {
          try {
            // parseColor throws on an unrecognised format. The exception is ignored, which leaves
            // the previous background in place.
            ivTag.setBackgroundColor(Color.parseColor(tagItem.getColor()));
          } catch (Exception e) {
          }
        }
      } else {
        tvTag.setVisibility(GONE);
        Glide.with(getContext())
            .load(R.mipmap.font_zhanwei)
            .into(ivTag);
      }
    } else {
      tvTag.setVisibility(GONE);
      Glide.with(getContext())
          .load(tagItem.getImgUrl())
          .into(ivTag);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_tag_image;
  }
}
