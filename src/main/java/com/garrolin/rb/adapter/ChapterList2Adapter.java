/*
 * Shows a book's table of contents as volume rows, each holding a nested RecyclerView of that
 * volume's chapters backed by ChapterChildAdapter. Tapping a volume's title collapses or expands
 * its chapter list. A chapter tap is passed to ChapterListActivity.clickItem with the volume and
 * chapter positions. The parent RecyclerView set through setRecyclerview lets getChildY look up a
 * chapter row's Y position, and getTitleHeight reports the height of a title view.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.child.ChapterChildAdapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;
import com.garrolin.rb.service.bean.BookMenuVolumeItemBean;
import com.garrolin.rb.ui.activity.ChapterListActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterList2Adapter extends BaseQuickAdapter<BookMenuVolumeItemBean, BaseViewHolder> {
    private Context context;
    private View mTitleView;
    /**
     * The child adapter created most recently in convert. Adapters of other rows are not kept
     * here.
     */
    ChapterChildAdapter chapterChildAdapter;
    ChapterListActivity activity;
    List<BookMenuItemInfo>listChild;
  public   RecyclerView mParentRv;
   /**
    * Passed unchanged to every ChapterChildAdapter this adapter creates.
    */
   long ChapterNowIDs;
    /**
     * Called by ChapterChildAdapter with the tapped chapter's position within its volume.
     */
    public interface childSelect{
        void selectChild(int offset);
    }

    public ChapterList2Adapter(int layoutResId, List<BookMenuVolumeItemBean> data) {
        super(layoutResId, data);
    }

    public ChapterList2Adapter(int layoutResId,  List<BookMenuVolumeItemBean> data, Context context, ChapterListActivity activity, long chapterNowIds) {
        super(layoutResId, data);
        this.context=context;
        this.activity=activity;

        ChapterNowIDs=chapterNowIds;
        listChild = new ArrayList<>();


    }

    @Override
    protected void convert(BaseViewHolder helper, BookMenuVolumeItemBean item) {
        // Logged only. The chapter click callback reads the holder's current position, because a
        // recycled row keeps the child adapter made at its first bind.
        int offset = helper.getLayoutPosition();
        Log.e("offset", offset + ".....");
        Log.e("item.............", item.getVolumeName() );
        RelativeLayout TittleLayout = helper.getView(R.id.iChapetrListFather_Layout_Tittle);
        final TextView ChapterTittle = helper.getView(R.id.iChapetrListFather_Txt_Tittle);
        TextView Txt_Show = helper.getView(R.id.iChapetrListFather_Txt_Show);
         ImageView Img_Show = helper.getView(R.id.iChapetrListFather_Img_Show);
        RelativeLayout RecycleLayout = helper.getView(R.id.iChapetrListFather_Layout_Recycle);
        RecyclerView recyclerView = helper.getView(R.id.iChapetrListFather_Recycle);

        // Keeps the title of the most recently bound row, so getTitleHeight measures that view.
        mTitleView =ChapterTittle;
        ChapterTittle.setText(item.getVolumeName());
        // Each bind resets the row to expanded, so a collapsed state is lost when the row is bound
        // again.
        Txt_Show.setText("收起");
        Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_down));
        RecycleLayout.setVisibility(View.VISIBLE);
        TittleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the state: 收起 means the list is showing, so a tap hides it
                // and switches the label to 展开 and the arrow to chapyer_up.
                if (Txt_Show.getText().equals("收起")) {
                    RecycleLayout.setVisibility(View.GONE);
                    Txt_Show.setText("展开");
                    Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_up));


                } else {
                    RecycleLayout.setVisibility(View.VISIBLE);

                    Txt_Show.setText("收起");
                    Img_Show.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapyer_down));
                }

            }
        });

        // Each row's child adapter has its own list, kept on its RecyclerView. It is cleared and
        // refilled with this volume's chapters on each bind.
        List<BookMenuItemInfo> rowChild = (List<BookMenuItemInfo>) recyclerView.getTag(R.id.iChapetrListFather_Recycle);
        if (rowChild == null) {
            rowChild = new ArrayList<>();
            recyclerView.setTag(R.id.iChapetrListFather_Recycle, rowChild);
        }
        // listChild itself is never filled here; the check only guards the refill of this row's
        // own tagged list.
        if (listChild != null) {
            rowChild.clear();
            rowChild.addAll(item.getListChapter());
        }
        // The layout manager and child adapter are created only once per RecyclerView. Later binds
        // just refresh the list that adapter already holds.
        if (recyclerView.getAdapter() == null) {
            // mContext here is the base adapter's own field, not the context passed to the
            // constructor.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            recyclerView.setAdapter(chapterChildAdapter = new ChapterChildAdapter(R.layout.item_dchapterlist_layout, rowChild, context, new childSelect() {
                @Override
                public void selectChild(int position) {

                    // For example, with no header rows, the third chapter of the second volume
                    // calls clickItem(1, 2).
                    activity.clickItem(helper.getLayoutPosition(),position);
                }
            },ChapterNowIDs));
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        Log.e("convert", "...........convert走到最后一行 ");


    }



    /**
     * Refreshes only chapterChildAdapter, the last child adapter created, not those of other rows.
     */
    public void setnotifyDataSetChanged(){
        Log.e("刷新","..........");
        chapterChildAdapter.notifyDataSetChanged();
    }



    @Override
    public void notifyLoadMoreToLoading() {
        super.notifyLoadMoreToLoading();
    }
    /**
     * getChildY looks rows up in this RecyclerView, so it needs to be set first.
     */
    public void setRecyclerview(RecyclerView rv) {
        mParentRv = rv;
    }

    //获取某一个子条目item的Y坐标
    public float getChildY(int parentPosition, int childPosition) {
        // Gives 0 when the volume row is not currently laid out, because no view is found for it.
        RecyclerView childRecyclerView = (RecyclerView) getViewByPosition(mParentRv, parentPosition, R.id.iChapetrListFather_Recycle);
        if (childRecyclerView != null) {
            try {
                // getChildAt counts the child RecyclerView's attached views, not adapter
                // positions. An index beyond them returns null, getY then throws, and the catch
                // leads to 0. The Y value is relative to the child RecyclerView.
                View childItemView = childRecyclerView.getChildAt(childPosition);
                return childItemView.getY();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /**
     * Returns 0 before any row is bound, and also before the title has been measured.
     */
    public int getTitleHeight() {
        if (mTitleView != null) {
            return mTitleView.getMeasuredHeight();
        }
        return 0;
    }




    /**
     * Each position is its own view type, so RecyclerView only hands a recycled holder back to the
     * row at the same position. As a result, each volume keeps its own holder, tagged list and
     * child adapter.
     */
    @Override
    public int getItemViewType(int offset) {
        return offset;
    }
}
