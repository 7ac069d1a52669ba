/*
 * Shows a list of speaker names as selectable rows, with one row marked selected by index and all
 * rows coloured by a theme type. Both setters store their value and redraw every row. bindView
 * reads the stored index and colour resources each time.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class SpeakerAdapter extends BaseAdapter<String, SpeakerAdapter.ViewHolder> {
    /**
     * Position of the selected row. 0 selects the first item until setIndex is called, and a value
     * outside the list selects no row.
     */
    private int mIndex = 0;
    private int mType = 0;
    private int backRes = R.drawable.bg_speaker_white;
    private int textRes = R.color.text_speaker_white;

    public SpeakerAdapter(Context context) {
        super(context, R.layout.item_book_speaker);
    }

    /**
     * Redraws every row because the old and new selected positions are not tracked separately.
     */
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
        notifyDataSetChanged();
    }

    /**
     * Types 0 to 4 map to the white, yellow, green, blue and night resources. Any other value is
     * stored but keeps the previous resources.
     */
    public void setType(int mType) {
        this.mType = mType;
        switch (mType) {
            case 0:
                backRes = R.drawable.bg_speaker_white;
                textRes = R.color.text_speaker_white;
                break;
            case 1:
                backRes = R.drawable.bg_speaker_yellow;
                textRes = R.color.text_speaker_yellow;
                break;
            case 2:
                backRes = R.drawable.bg_speaker_green;
                textRes = R.color.text_speaker_green;
                break;
            case 3:
                backRes = R.drawable.bg_speaker_blue;
                textRes = R.color.text_speaker_blue;
                break;
            case 4:
                backRes = R.drawable.bg_speaker_night;
                textRes = R.color.text_speaker_night;
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(ViewHolder holder, String bean) {
        holder.tvContent.setText(bean);
        // Selection is set in both branches, so recycled rows drop a stale highlight.
        if (mIndex == holder.getAdapterPosition()) {
            holder.tvContent.setSelected(true);
            holder.rlItem.setSelected(true);
        } else {
            holder.tvContent.setSelected(false);
            holder.rlItem.setSelected(false);
        }
        holder.rlItem.setBackgroundResource(backRes);
        // Loading a colour state list rather than one colour lets the text follow the selected
        // state set above, where the resource defines such states.
        holder.tvContent.setTextColor(mContext.getResources().getColorStateList(textRes));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
