/*
 * Renders the pages of a novel as rows of a scrolling reader. Each TxtPage gets a measured content
 * height, paragraph segment marks, a page image and an optional author's-words panel, and the last
 * page of a locked chapter also gets a subscription view. bindPayloads has two paths: a full bind
 * when payloads is null, and a lighter refresh that rebuilds only the subscription view and the
 * segment marks. The setters store state and listeners that later binds read, so rows already on
 * screen keep old values until they are rebound. trimChapters removes the first or the last
 * chapter's pages once more than four chapter runs are loaded.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.NovelFrameView;
import com.garrolin.appread.component.ScrollImageView;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.manager.ReadConfigManager;
import com.garrolin.appread.manager.SegmentDrawManager;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libservice.component.text.SpanMovementMethod;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.JumpManager;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.util.List;
import java.util.ListIterator;

/**
 * @Description 滚动模式
 */
public class ReadAdapter extends BasePayloadAdapter<TxtPage, ReadAdapter.ViewHolder> {

    /**
     * Handed to SegmentDrawManager on both bind paths so that taps on paragraph marks reach the
     * caller; it is null until setDotClickListener is called.
     */
    private OnDotClickListener dotClickListener;
    /**
     * Target of the subscription view's single and batch clicks; each forwarding callback checks
     * it for null, so clicks are dropped while it is unset.
     */
    private OnBatchListener batchListener;
    /**
     * Passed to each ScrollSubscribeView built on a bind, together with subscribed and showReward.
     */
    private UserAccount account;
    /**
     * showReward also goes into measureHeight, so a change alters row heights only on a full bind.
     */
    private boolean subscribed, showReward;
    /**
     * Last argument of the jump made from an author's-words link; when null or empty, the fixed
     * label "作者的话" is used instead.
     */
    private String sourceName;
    /**
     * Hawk key that each full bind reads to fetch the AuthorInfo for the author panel.
     */
    private String authorInfoKey;
    /**
     * Given to every NovelFrameView built for type 1 pages; setNovelDetail affects only pages
     * bound afterwards.
     */
    private NovelDetail novelDetail;

    /**
     * Every row uses the same layout; the key and detail are kept for later binds.
     */
    public ReadAdapter(@NonNull Context context, String authorInfoKey, NovelDetail novelDetail) {
        super(context, R.layout.read_reading_scroll);
        this.authorInfoKey = authorInfoKey;
        this.novelDetail = novelDetail;
    }

    /**
     * Full bind when payloads is null; any non-null payload list only refreshes the subscription
     * view and the segment marks, keeping the measured height, page image and author panel.
     */
    @Override
    protected void bindPayloads(ViewHolder holder, TxtPage item, List<?> payloads) {
        // Set on both paths and before measuring, because measureHeight is given this view; the
        // line shows only in RIGHT segment mode and never on type 1 pages.
        if (ReadConfigManager.getInstance().getSegmentMode() == SegmentMode.RIGHT && item.getType() != 1) {
            holder.viewLineRight.setVisibility(View.VISIBLE);
        } else {
            holder.viewLineRight.setVisibility(View.GONE);
        }
        if (payloads == null) {
            // Height is derived from the page's lines, title lines and draws, with position 0
            // flagged as a chapter's first page, type 1 passed as a flag, and the lock and reward
            // state included.
            int contentHeight = SegmentDrawManager.getInstance()
                    .measureHeight(item.getLines(),
                            item.getPosition(),
                            item.getTitleLines(),
                            item.getDraws(),
                            item.getPreDraws(),
                            item.isLast(),
                            item.getPosition() == 0,
                            holder.viewLineRight,
                            item.isLock(),
                            item.getType() == 1,
                            showReward);
            // Applying the measured height makes the content container match what
            // SegmentDrawManager will draw into it.
            ViewGroup.LayoutParams params = holder.rlContent.getLayoutParams();
            params.height = contentHeight;
            holder.rlContent.setLayoutParams(params);
            // Places the paragraph marks into llDotRight and llDraws for this page's segments; dot
            // taps go to dotClickListener.
            SegmentDrawManager.getInstance()
                    .bindSegments(item.getChapter_id(),
                            item.getLines(),
                            item.getPosition(),
                            item.getTitleLines(),
                            item.getType() == 1,
                            item.getDraws(),
                            item.getPreDraws(),
                            holder.llDotRight,
                            holder.llDraws,
                            item.getSegments(),
                            mContext,
                            dotClickListener);
            // A new image view is built for each bind and the old child is removed first, so a
            // recycled holder never shows a stale page or stacks two images.
            ScrollImageView imageView = new ScrollImageView(getContext(), item);
            holder.rlBitmap.removeAllViews();
            holder.rlBitmap.addView(imageView);
            // The frame container is always emptied, and a NovelFrameView is added only for type 1
            // pages.
            holder.llFrame.removeAllViews();
            if (item.getType() == 1)
                holder.llFrame.addView(new NovelFrameView(getContext(), novelDetail));

            if (item.isLast()) {
                holder.llTools.setVisibility(View.GONE);
            } else {
                holder.llTools.setVisibility(View.GONE);
            }
            // The author panel appears only when the page has at least one author word.
            if (item.getAuthorWords() != null && !item.getAuthorWords().isEmpty()) {
                holder.llAuthor.setVisibility(View.VISIBLE);
                AuthorInfo authorInfo = Hawk.get(authorInfoKey);
                // Avatar and name are filled only when author info is stored under authorInfoKey.
                if (authorInfo != null) {
                    holder.ivHeader.loadHeader(authorInfo.getUrl(), null, String.valueOf(authorInfo.getAuthorId()), true, true);
                    holder.tvAuthor.setText(authorInfo.getName());
                }
                // Spans go onto the page's preformatted text; offset walks it word by word and
                // adds one character whenever the paragraph index changes. Example: a plain word
                // "ab" in paragraph 0 takes 0–2, the change to paragraph 1 moves offset to 3, and
                // a clickable book word "cd" then gets length 2+2 = 4 and spans 3–7.
                SpannableString spannableString = item.getFormatWord();
                // Starting from the first word's paragraph keeps the first word from adding a
                // paragraph step.
                int bookIndex = item.getAuthorWords().get(0).getParagraphIndex();
                int offset = 0;
                for (int i = 0; i < item.getAuthorWords().size(); i++) {
                    AuthorWord authorWord = item.getAuthorWords().get(i);
                    if (bookIndex != authorWord.getParagraphIndex()) {
                        offset += 1;
                        bookIndex = authorWord.getParagraphIndex();
                    }
                    if (authorWord.isClick()) {
                        // Clickable book words cover their content length plus 2 and user words
                        // plus 1; other clickable words cover their content length alone.
                        int length = authorWord.isBook() ? authorWord.getContent().length() + 2 : authorWord.isUser() ? authorWord.getContent().length() + 1 : authorWord.getContent().length();
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getColorLink())), offset, offset + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Opens the target from the word's connection type, jump parameter
                                // and URL, with the fixed title "作者的话".
                                JumpManager.getInstance()
                                        .jump(authorWord.getConnType(),
                                                authorWord.getJumpParam(),
                                                authorWord.getConnUrl(),
                                                "作者的话",
                                                TextUtils.isEmpty(sourceName) ? "作者的话" : sourceName);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Drops the default link underline, so links stand out only by the
                                // page style's link colour.
                                ds.setUnderlineText(false);
                            }
                        }, offset, offset + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Both branches advance offset by the characters the word covers, so later
                        // spans stay aligned.
                        offset += length;
                    } else {
                        offset += authorWord.getContent().length();
                    }
                }
                // A transparent highlight hides the tap highlight, and SpanMovementMethod routes
                // taps to the ClickableSpans.
                holder.tvWord.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_trans));
                holder.tvWord.setMovementMethod(SpanMovementMethod.getInstance());
                holder.tvWord.setText(spannableString);
                // The TextView itself takes no focus, clicks or long clicks; link taps go through
                // the movement method.
                holder.tvWord.setFocusable(false);
                holder.tvWord.setClickable(false);
                holder.tvWord.setLongClickable(false);
            } else {
                holder.llAuthor.setVisibility(View.GONE);
            }
            // Colours and backgrounds are read from the current page style on each full bind, so a
            // style change shows once rows are rebound.
            holder.viewLineRight.setBackgroundColor(ContextCompat.getColor(mContext, ReadConfigManager.getInstance().getPageStyle().getSegmentLine()));
            holder.llAuthor.setBackgroundResource(ReadConfigManager.getInstance().getPageStyle().getAuthorBg());
            holder.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getAuthorName()));
            holder.tvAuthorTitle.setTextColor(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getFontColor()));
            holder.tvWord.setTextColor(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getFontColor()));
            holder.tvComment.setTextColor(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getFontColor()));
            holder.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), ReadConfigManager.getInstance().getPageStyle().getFontColor()));
            // Cleared before a view may be added, so rebinding never stacks two subscription
            // views.
            holder.llSubscribe.removeAllViews();
            // Total of getTotal over all segments, 0 when there are none; for example totals 3 and
            // 5 give 8.
            int amount = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int i = 0; i < item.getSegments().size(); i++) {
                    amount += item.getSegments().get(i).getTotal();
                }
            }
            // Only the last page of a locked chapter offers subscription; its single and batch
            // clicks are forwarded to batchListener.
            if (item.isLast() && item.isLock()) {
                holder.llSubscribe.addView(new ScrollSubscribeView(getContext(), item.getChapter(), account, subscribed, showReward, amount, 0, new ScrollSubscribeView.OnBatchClickListener() {
                    @Override
                    public void onSingle(Chapter chapter, boolean fromMine) {
                        if (batchListener != null)
                            batchListener.onSingle(chapter, fromMine);
                    }

                    @Override
                    public void onBatch(Chapter chapter) {
                        if (batchListener != null)
                            batchListener.onBatch(chapter);
                    }

                    @Override
                    public void onReward() {

                    }
                }));
            }
        } else {
            // The same amount and subscription view as the full bind are rebuilt here, so purchase
            // state changes can be shown without re-measuring.
            int amount = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int i = 0; i < item.getSegments().size(); i++) {
                    amount += item.getSegments().get(i).getTotal();
                }
            }
            holder.llSubscribe.removeAllViews();
            if (item.isLast() && item.isLock()) {
                holder.llSubscribe.addView(new ScrollSubscribeView(getContext(), item.getChapter(), account, subscribed, showReward, amount, 0, new ScrollSubscribeView.OnBatchClickListener() {
                    @Override
                    public void onSingle(Chapter chapter, boolean fromMine) {
                        if (batchListener != null)
                            batchListener.onSingle(chapter, fromMine);
                    }

                    @Override
                    public void onBatch(Chapter chapter) {
                        if (batchListener != null)
                            batchListener.onBatch(chapter);
                    }

                    @Override
                    public void onReward() {

                    }
                }));
            }
            // Updates the marks in llDotRight from the current segments without touching llDraws
            // or the row height.
            SegmentDrawManager.getInstance()
                    .refreshSegments(item.getChapter_id(),
                            item.getLines(),
                            item.getDraws(),
                            item.getPreDraws(),
                            item.getPosition(),
                            item.getTitleLines(),
                            holder.llDotRight,
                            item.getSegments(),
                            mContext,
                            dotClickListener);
        }
    }

    /**
     * Read by the next bind only; this setter and those below trigger no rebind themselves.
     */
    public void setAccount(UserAccount account) {
        this.account = account;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setShowReward(boolean showReward) {
        this.showReward = showReward;
    }

    public void setNovelDetail(NovelDetail novelDetail) {
        this.novelDetail = novelDetail;
    }

    public void setBatchListener(OnBatchListener listener) {
        this.batchListener = listener;
    }

    public void setDotClickListener(OnDotClickListener l) {
        dotClickListener = l;
    }

    /**
     * Counts chapter runs as changes of chapter id between neighbouring pages, starting from 0.
     * Ids 5,5,6,7,8,9 give 5 runs, which is above 4, so one chapter is trimmed.
     */
    public void trimChapters(boolean headTrim) {
        List<TxtPage> data = getData();
        int chapterNum = 0;
        int chapterId = 0;
        for (int i = 0; i < data.size(); i++) {
            if (chapterId != data.get(i).getChapter_id()) {
                chapterId = data.get(i).getChapter_id();
                chapterNum++;
            }
        }
        if (chapterNum > 4 && data.size() > 0) {
            // Head trim removes every page carrying the first page's chapter id and reports them
            // as positions 0 to num-1.
            if (headTrim) {
                int head = data.get(0).getChapter_id();
                int num = 0;
                ListIterator<TxtPage> it = data.listIterator();
                while (it.hasNext()) {
                    if (it.next().getChapter_id() == head) {
                        it.remove();
                        num += 1;
                    }
                }
                if (num > 0) {
                    notifyItemRangeRemoved(0, num);
                }
            } else {
                // Tail trim walks backward from the end, removing every page with the last page's
                // chapter id, and reports the last num positions of the old size. Example: size 10
                // with 3 such pages gives notifyItemRangeRemoved(7, 3).
                int tail = data.get(data.size() - 1).getChapter_id();
                int end = data.size();
                int num = 0;
                ListIterator<TxtPage> it = data.listIterator(end);
                while (it.hasPrevious()) {
                    if (it.previous().getChapter_id() == tail) {
                        it.remove();
                        num += 1;
                    }
                }
                if (num > 0) {
                    notifyItemRangeRemoved(end - num, num);
                }
            }
        }
    }

    /**
     * Holds the row's views; ButterKnife fills the fields from the row layout in the constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.rl_bitmap)
        RelativeLayout rlBitmap;
        @BindView(R2.id.ll_draws)
        RelativeLayout llDraws;
        @BindView(R2.id.ll_dot_right)
        LinearLayout llDotRight;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_reward)
        ImageView ivReward;
        @BindView(R2.id.tv_reward)
        TextView tvReward;
        @BindView(R2.id.tv_reward_num)
        TextView tvRewardNum;
        @BindView(R2.id.iv_month)
        ImageView ivMonth;
        @BindView(R2.id.tv_month)
        TextView tvMonth;
        @BindView(R2.id.tv_month_num)
        TextView tvMonthNum;
        @BindView(R2.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R2.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R2.id.tv_recommend_num)
        TextView tvRecommendNum;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_author_title)
        TextView tvAuthorTitle;
        @BindView(R2.id.tv_word)
        TextView tvWord;
        @BindView(R2.id.iv_knife)
        ImageView ivKnife;
        @BindView(R2.id.tv_knife)
        TextView tvKnife;
        @BindView(R2.id.tv_knife_num)
        TextView tvKnifeNum;
        @BindView(R2.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;
        @BindView(R2.id.ll_tools)
        LinearLayout llTools;
        @BindView(R2.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R2.id.iv_head)
        HeaderView ivHeader;
        @BindView(R2.id.view_line_right)
        View viewLineRight;
        @BindView(R2.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the chapter id, paragraph index, dot key and draw value of a tapped paragraph mark.
     */
    public interface OnDotClickListener {
        void onDotClick(int chapterId, int paragraphIndex, String dotKey, int draw);
    }

    /**
     * Receives subscription clicks from the last page of a locked chapter; fromMine is passed
     * through unchanged.
     */
    public interface OnBatchListener {
        void onSingle(Chapter item, boolean fromMine);

        void onBatch(Chapter item);
    }
}
