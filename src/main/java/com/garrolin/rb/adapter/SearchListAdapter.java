/*
 * Renders each search hit with every keyword character in its title and author wrapped in an
 * orange font tag, next to a cover, notes, category and word count. convert splits the keyword
 * into single characters and runs the recursive addChild over the title, then over the author,
 * each with a fresh buffer. The resulting HTML goes through Html.fromHtml, and the fields keyWord
 * and wordNum are overwritten on each bind.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.SearchBookListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchBookListBean.DataBean.EsBookListBean, BaseViewHolder> {

    private Context mContext;

    SpannableStringBuilder builder = null;
    double wordNum;


    private String keyWord ;
    public SearchListAdapter(int layoutResId, List<SearchBookListBean.DataBean.EsBookListBean> data) {
        super(layoutResId, data);
    }

    public SearchListAdapter(int layoutResId, List<SearchBookListBean.DataBean.EsBookListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBookListBean.DataBean.EsBookListBean item) {



        int position = helper.getLayoutPosition();

        RelativeLayout layoutAll=(RelativeLayout)helper.getView(R.id.iSearchEnd_Layout_All);

        ImageView searchEnd_img_icon=(ImageView)helper.getView(R.id.iSearchEnd_Img_Icon);
        TextView searchEnd_txt_tittle=(TextView)helper.getView(R.id.iSearchEnd_Txt_Tittle);
        TextView searchEnd_txt_userName=(TextView)helper.getView(R.id.iSearchEnd_Txt_UserName);
        TextView searchEnd_txt_context=(TextView)helper.getView(R.id.iSearchEnd_Txt_Context);
        TextView searchEnd_txt_bookType=(TextView)helper.getView(R.id.iSearchEnd_Txt_BookType);


        //keySearchWord
        keyWord=item.getKeySearchWord();

        //关键字变色
        List<String> keyWordList = new ArrayList<>();
        // Each character becomes its own key, so matching is per character rather than on the
        // whole keyword.
        char[] c= keyWord.toCharArray();
        for(int i=0 ;i<c.length; i++){
            keyWordList.add(String.valueOf(c[i]));
        }
        StringBuffer buf = new StringBuffer("");
        searchEnd_txt_tittle.setText(Html.fromHtml(addChild(item.getBookName(), keyWordList, buf).toString()));

        // addChild removed from this same list any key the title lacked, so the characters are
        // added again before matching the author. Repeated keys only repeat the same position
        // checks.
        for(int i=0 ;i<c.length; i++){
            keyWordList.add(String.valueOf(c[i]));
        }
        StringBuffer buf1 = new StringBuffer("");
        searchEnd_txt_userName.setText(Html.fromHtml(addChild(item.getAuthorName(), keyWordList, buf1).toString()));

        //加载封面
        RequestOptions option2 = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        Glide.with(mContext).load(item.getImgUrl()).apply(option2).into(searchEnd_img_icon);

        searchEnd_txt_context.setText(String.valueOf(item.getNotes()));

        if(item.getWordCount()>=10000){
            // Divides by 10000 and truncates to one decimal: 15678 gives 1.5678, which rounds down
            // to 1.5 and shows as "1.5w字".
            wordNum= BigDecimal.valueOf(Double.valueOf(item.getWordCount())/ 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();

            searchEnd_txt_bookType.setText(String.valueOf(" · "+item.getFirstClassifyName())+ " · " +String.valueOf(wordNum+"w字"));
        }else{
            // Below ten thousand the raw count is shown, e.g. "9999字".
            searchEnd_txt_bookType.setText(String.valueOf(" · "+item.getFirstClassifyName())+ " · " +String.valueOf
                    (item.getWordCount() + "字"));
        }

        helper.addOnClickListener(R.id.iSearchEnd_Layout_All);

    }



    /**
     * Finds the key that occurs earliest in content and HTML-escapes the text before it. It
     * appends that key escaped inside the orange tag, then recurses on the rest until no key
     * matches. Keys absent from content are removed from mkey, and the caller sees this. Example:
     * "xaby" with keys a and b yields x, tagged a, tagged b, then y.
     */
    public static StringBuffer addChild(String content, List<String> mkey, StringBuffer buf) {
        //最早出现关键字的位置
        int keyEarlyPos = content.length();
        //关键所在的key值
        String keyCon = "";
        for (int i = mkey.size() - 1; i >= 0; i--) {
            if (content.indexOf(mkey.get(i)) == -1)
                mkey.remove(i); //把没有关键词内容的去掉，让recursion更快
            else {
                // The scan runs from the list end and uses a strict less-than, so on a tie the
                // first key found keeps the position.
                if (content.indexOf(mkey.get(i)) < keyEarlyPos) {
                    keyEarlyPos = content.indexOf(mkey.get(i));
                    keyCon = mkey.get(i);

                }
            }
        }

        // keyEarlyPos still equal to the length means no key matched, which also covers empty
        // content.
        if (keyEarlyPos == content.length())
            buf.append(TextUtils.htmlEncode(content));
        else {
            buf.append(TextUtils.htmlEncode(content.substring(0, keyEarlyPos)));
            buf.append("<font color='#FF6A13'>" + TextUtils.htmlEncode(content.substring(keyEarlyPos, keyEarlyPos + keyCon.length())) + "</font>");
            addChild(content.substring(keyEarlyPos + keyCon.length(), content.length()), mkey, buf);
        }
        return buf;
    }


}
