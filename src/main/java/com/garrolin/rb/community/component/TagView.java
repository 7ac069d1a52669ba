/*
 * Shows a blog's tags as a row of chips, optionally preceded by a chip with the book name in angle
 * quotes, and turns chip taps into navigation. setTags stores the blog and builds the label and
 * colour lists. The click listener set in initView reads the stored blog to map a tap position
 * back to a tag or to the book. Positions line up only because setTags puts the book chip first:
 * with a book name, position 0 is the book and position n is tag n-1.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TagView extends BaseView {

  @BindView(R.id.tagContainer)
  TagContainerLayout tagContainer;
  /**
   * The colour list most recently handed to the container, rebuilt on every setTags call.
   */
  private List<int[]> colors;
  /**
   * Each of these arrays holds the four colour values the container reads for one chip. color1 is
   * used for the book chip and color2 for every tag chip.
   */
  private int[] color1;
  private int[] color2;
  /**
   * The blog from the latest setTags call. The tap handler reads it, so taps before any setTags do
   * nothing.
   */
  private Blog mBlog;

  public TagView(Context context) {
    this(context, null);
  }

  public TagView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView() {
    tagContainer.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
      @Override
      public void onTagClick(int position, String text) {
        if (mBlog != null) {
          // An empty book name means no book chip was added, so positions index the tag list
          // directly.
          if (TextUtils.isEmpty(mBlog.getBookName())) {
            List<TagItem> tags = mBlog.getTagList();
            if (null != tags) {
              if (position < tags.size()) {
                TagItem item = tags.get(position);
                ARouter.getInstance().build("/home/tag_detail")
                    .withString("tagId", item.getTagId())
                    .navigation();
              }
            }
          } else {
            if (position == 0) {
              // A book id of 0 counts as no book, and a tap on the book chip is then ignored.
              if (mBlog.getBookId() != 0) {
                ARouter.getInstance().build("/home/tag_circle")
                    .withString("bookId", String.valueOf(mBlog.getBookId()))
                    .navigation();
              }
            } else {
              List<TagItem> tags = mBlog.getTagList();
              // Example: with a book chip present, tapping position 3 opens the tag at index 2.
              // Positions beyond the list are ignored.
              if (null != tags && position - 1 >= 0) {
                if (position - 1 < tags.size()) {
                  TagItem item = tags.get(position - 1);
                  ARouter.getInstance().build("/home/tag_detail")
                      .withString("tagId", item.getTagId())
                      .navigation();
                }
              }
            }
          }
        }
      }

      @Override
      public void onSelectedTagDrag(int position, String text) {

      }

      @Override
      public void onTagCrossClick(int position) {

      }

      @Override
      public void onTagLongClick(int position, String text) {

      }
    });
  }

  public void setTags(String bookName, List<TagItem> tags, Blog blog) {
    mBlog = blog;
    // Kept in a local as well as the field, so the asynchronous subscribers fill the list created
    // for this call even if a later setTags replaces the field.
    List<int[]> callColors = new ArrayList<>();
    colors = callColors;
    color1 = new int[]{Color.parseColor("#F2F2FF"), Color.parseColor("#F2F2FF"),
        Color.parseColor("#5A4CE2"), Color.parseColor("#F2F2FF")};
    color2 = new int[]{Color.parseColor("#F0F6FF"), Color.parseColor("#F0F6FF"),
        Color.parseColor("#027BEF"), Color.parseColor("#F0F6FF")};
    if (null != tags && !tags.isEmpty() && !TextUtils.isEmpty(bookName)) {
      setVisibility(VISIBLE);
      // Maps the tags to their names through RxJava and delivers the name list on the main thread,
      // where the container is updated. With no subscribeOn, the mapping itself runs on the
      // calling thread.
      Observable.fromIterable(tags)
          .map(TagItem::getTagName)
          .toList()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(tts -> {
            // One color1 entry for the book chip, then one color2 entry per tag, so colours and
            // labels match in count. For example, 3 tags give 4 colours and 4 labels.
            callColors.add(color1);
            for (int i = 0; i < tags.size(); i++) {
              callColors.add(color2);
            }
            // Inserting the book name at index 0 is what makes tap position 0 mean the book.
            tts.add(0, "《" + bookName + "》");
            tagContainer.setTags(tts, callColors);
          });
    } else if (TextUtils.isEmpty(bookName) && null != tags && !tags.isEmpty()) {
      setVisibility(VISIBLE);
      Observable.fromIterable(tags)
          .map(TagItem::getTagName)
          .toList()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(tts -> {
            for (int i = 0; i < tags.size(); i++) {
              callColors.add(color2);
            }
            tagContainer.setTags(tts, callColors);
          });
    } else if (!TextUtils.isEmpty(bookName) && (null == tags || tags.isEmpty()))  {
      setVisibility(VISIBLE);
      List<String> nameList = new ArrayList<>();
      nameList.add("《" + bookName + "》");
      colors.add(color1);
      tagContainer.setTags(nameList, colors);
    } else {
      // With neither a book name nor tags, the whole view is hidden.
      setVisibility(GONE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_tag_container;
  }

  public interface OnTagClickListener {

    void onClick(int position);
  }
}
