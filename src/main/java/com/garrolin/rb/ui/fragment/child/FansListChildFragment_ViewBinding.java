/*
 * Wires 53 views of FansListChildFragment, found by id under a root view, into the fragment's
 * fields, and clears them again in unbind. The constructor resolves a refresh layout, a scroll
 * view, an empty-state layout and a RecyclerView. It then fills one row group headed by a
 * RelativeLayout and three more groups of thirteen views each, headed by the One, Two and Three
 * layouts. unbind nulls exactly the same 53 fields in the same grouping and throws if called
 * twice. Any view added to or removed from the binding has to change in both methods.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

public class FansListChildFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment: set in the constructor and nulled at unbind, and that null is how a
     * second unbind is detected.
     */
    private FansListChildFragment target;

    /**
     * Every field is written straight onto target, so the fragment's fields must not be private
     * and this class must stay in the fragment's package. source must be the inflated root that
     * contains all the ids below.
     */
    public FansListChildFragment_ViewBinding(FansListChildFragment target, View source) {
        this.target = target;

        // Each call finds the view with that id under source and casts it to the class given. If
        // the id is not found or the view is of another class, ButterKnife throws, and any fields
        // assigned before that point stay set.
        target.aFansListWeek_Refresh = Utils.findRequiredViewAsType(source, R.id.aFansListWeek_Refresh, "field 'aFansListWeek_Refresh'", SmartRefreshLayout.class);
        // The view at this id must be a MyScrollView or a subclass of it; a plain ScrollView would
        // fail the class check.
        target.fFansListChaild_ScrollView = Utils.findRequiredViewAsType(source, R.id.fFansListChaild_ScrollView, "field 'fFansListChaild_ScrollView'", MyScrollView.class);
        target.fFansListWeek_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_NoHave, "field 'fFansListWeek_Layout_NoHave'", LinearLayout.class);
        // RecyclerView here is the androidx class, so the layout must use the androidx widget at
        // this id.
        target.fFansListWeek_Recycle_List = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Recycle_List, "field 'fFansListWeek_Recycle_List'", RecyclerView.class);
        // Start of a row group: one RelativeLayout followed by four TextViews and five ImageViews,
        // ending with the FansNum text.
        target.fFansListWeek_Layout_My = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_My, "field 'fFansListWeek_Layout_My'", RelativeLayout.class);
        target.fFansListWeek_Txt_MyRank = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_MyRank, "field 'fFansListWeek_Txt_MyRank'", TextView.class);
        target.fFansListWeek_Img_Head = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Head, "field 'fFansListWeek_Img_Head'", ImageView.class);
        target.fFansListWeek_Txt_Name = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_Name, "field 'fFansListWeek_Txt_Name'", TextView.class);
        target.fFansListWeek_Img_Sex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Sex, "field 'fFansListWeek_Img_Sex'", ImageView.class);
        target.fFansListWeek_Img_Vip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Vip, "field 'fFansListWeek_Img_Vip'", ImageView.class);
        target.fFansListWeek_Img_Level = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Level, "field 'fFansListWeek_Img_Level'", ImageView.class);
        // Appellation is bound twice, as an ImageView and as a TextView from two different ids;
        // each numbered group below repeats this pairing.
        target.fFansListWeek_Img_Appellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Appellation, "field 'fFansListWeek_Img_Appellation'", ImageView.class);
        target.fFansListWeek_Txt_Appellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_Appellation, "field 'fFansListWeek_Txt_Appellation'", TextView.class);
        target.fFansListWeek_Txt_FansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_FansNum, "field 'fFansListWeek_Txt_FansNum'", TextView.class);
        // The One group holds a RelativeLayout, five ImageViews and seven TextViews, thirteen
        // views in all.
        target.fFansListWeek_Layout_One = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_One, "field 'fFansListWeek_Layout_One'", RelativeLayout.class);
        target.fFansListWeek_Img_OneHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneHead, "field 'fFansListWeek_Img_OneHead'", ImageView.class);
        target.fFansListWeek_Txt_OneHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneHead, "field 'fFansListWeek_Txt_OneHead'", TextView.class);
        target.fFansListWeek_Img_OneAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneAppellation, "field 'fFansListWeek_Img_OneAppellation'", ImageView.class);
        target.fFansListWeek_Txt_OneAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneAppellation, "field 'fFansListWeek_Txt_OneAppellation'", TextView.class);
        target.fFansListWeek_Txt_OneUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneUserName, "field 'fFansListWeek_Txt_OneUserName'", TextView.class);
        target.fFansListWeek_Img_OneVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneVip, "field 'fFansListWeek_Img_OneVip'", ImageView.class);
        target.fFansListWeek_Img_OneSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneSex, "field 'fFansListWeek_Img_OneSex'", ImageView.class);
        target.fFansListWeek_Img_OneLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneLevel, "field 'fFansListWeek_Img_OneLevel'", ImageView.class);
        // The view at this id must be a TextView or a subclass of it, as the class argument
        // requires.
        target.fFansListWeek_Layout_OneNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_OneNameTxt, "field 'fFansListWeek_Layout_OneNameTxt'", TextView.class);
        target.fFansListWeek_Txt_OneFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNumTxt, "field 'fFansListWeek_Txt_OneFansNumTxt'", TextView.class);
        target.fFansListWeek_Txt_OneFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNum, "field 'fFansListWeek_Txt_OneFansNum'", TextView.class);
        target.fFansListWeek_Txt_OneFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNumTxts, "field 'fFansListWeek_Txt_OneFansNumTxts'", TextView.class);
        // The Two group repeats the One group's thirteen bindings with the same classes in the
        // same order; only the ids differ.
        target.fFansListWeek_Layout_Two = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_Two, "field 'fFansListWeek_Layout_Two'", RelativeLayout.class);
        target.fFansListWeek_Img_TwoHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoHead, "field 'fFansListWeek_Img_TwoHead'", ImageView.class);
        target.fFansListWeek_Txt_TwoHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoHead, "field 'fFansListWeek_Txt_TwoHead'", TextView.class);
        target.fFansListWeek_Img_TwoAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoAppellation, "field 'fFansListWeek_Img_TwoAppellation'", ImageView.class);
        target.fFansListWeek_Txt_TwoAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoAppellation, "field 'fFansListWeek_Txt_TwoAppellation'", TextView.class);
        target.fFansListWeek_Txt_TwoUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoUserName, "field 'fFansListWeek_Txt_TwoUserName'", TextView.class);
        target.fFansListWeek_Img_TwoVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoVip, "field 'fFansListWeek_Img_TwoVip'", ImageView.class);
        target.fFansListWeek_Img_TwoSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoSex, "field 'fFansListWeek_Img_TwoSex'", ImageView.class);
        target.fFansListWeek_Img_TwoLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoLevel, "field 'fFansListWeek_Img_TwoLevel'", ImageView.class);
        target.fFansListWeek_Layout_TwoNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_TwoNameTxt, "field 'fFansListWeek_Layout_TwoNameTxt'", TextView.class);
        target.fFansListWeek_Txt_TwoFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNumTxt, "field 'fFansListWeek_Txt_TwoFansNumTxt'", TextView.class);
        target.fFansListWeek_Txt_TwoFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNum, "field 'fFansListWeek_Txt_TwoFansNum'", TextView.class);
        target.fFansListWeek_Txt_TwoFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNumTxts, "field 'fFansListWeek_Txt_TwoFansNumTxts'", TextView.class);
        // The Three group follows the same pattern, and its FansNumTxts text is the 53rd and last
        // lookup.
        target.fFansListWeek_Layout_Three = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_Three, "field 'fFansListWeek_Layout_Three'", RelativeLayout.class);
        target.fFansListWeek_Img_ThreeHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeHead, "field 'fFansListWeek_Img_ThreeHead'", ImageView.class);
        target.fFansListWeek_Txt_ThreeHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeHead, "field 'fFansListWeek_Txt_ThreeHead'", TextView.class);
        target.fFansListWeek_Img_ThreeAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeAppellation, "field 'fFansListWeek_Img_ThreeAppellation'", ImageView.class);
        target.fFansListWeek_Txt_ThreeAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeAppellation, "field 'fFansListWeek_Txt_ThreeAppellation'", TextView.class);
        target.fFansListWeek_Txt_ThreeUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeUserName, "field 'fFansListWeek_Txt_ThreeUserName'", TextView.class);
        target.fFansListWeek_Img_ThreeVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeVip, "field 'fFansListWeek_Img_ThreeVip'", ImageView.class);
        target.fFansListWeek_Img_ThreeSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeSex, "field 'fFansListWeek_Img_ThreeSex'", ImageView.class);
        target.fFansListWeek_Img_ThreeLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeLevel, "field 'fFansListWeek_Img_ThreeLevel'", ImageView.class);
        target.fFansListWeek_Layout_ThreeNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_ThreeNameTxt, "field 'fFansListWeek_Layout_ThreeNameTxt'", TextView.class);
        target.fFansListWeek_Txt_ThreeFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNumTxt, "field 'fFansListWeek_Txt_ThreeFansNumTxt'", TextView.class);
        target.fFansListWeek_Txt_ThreeFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNum, "field 'fFansListWeek_Txt_ThreeFansNum'", TextView.class);
        target.fFansListWeek_Txt_ThreeFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNumTxts, "field 'fFansListWeek_Txt_ThreeFansNumTxts'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the views are still nulled
        // through the local.
        FansListChildFragment target = this.target;
        // A second call fails here, because the first one set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so any later unbind stops at the check above.
        this.target = null;

        // Nulling each field drops the fragment's references to the views of this layout, so they
        // can no longer be reached through the fragment once it is unbound.
        target.aFansListWeek_Refresh = null;
        target.fFansListChaild_ScrollView = null;

        // Follows the constructor group by group; a field set there but skipped here would keep
        // its view reachable after unbind.
        target.fFansListWeek_Layout_NoHave = null;
        target.fFansListWeek_Recycle_List = null;
        target.fFansListWeek_Layout_My = null;
        target.fFansListWeek_Txt_MyRank = null;
        target.fFansListWeek_Img_Head = null;
        target.fFansListWeek_Txt_Name = null;

        target.fFansListWeek_Img_Sex = null;
        target.fFansListWeek_Img_Vip = null;
        target.fFansListWeek_Img_Level = null;
        target.fFansListWeek_Img_Appellation = null;
        target.fFansListWeek_Txt_Appellation = null;
        target.fFansListWeek_Txt_FansNum = null;

        // The One group's thirteen fields, matching its lookups in the constructor.
        target.fFansListWeek_Layout_One = null;
        target.fFansListWeek_Img_OneHead = null;
        target.fFansListWeek_Txt_OneHead = null;
        target.fFansListWeek_Img_OneAppellation = null;
        target.fFansListWeek_Txt_OneAppellation = null;
        target.fFansListWeek_Txt_OneUserName = null;
        target.fFansListWeek_Img_OneVip = null;
        target.fFansListWeek_Img_OneSex = null;
        target.fFansListWeek_Img_OneLevel = null;
        target.fFansListWeek_Layout_OneNameTxt = null;
        target.fFansListWeek_Txt_OneFansNumTxt = null;
        target.fFansListWeek_Txt_OneFansNum = null;
        target.fFansListWeek_Txt_OneFansNumTxts = null;

        // The Two group, cleared in the same order as the One group.
        target.fFansListWeek_Layout_Two = null;
        target.fFansListWeek_Img_TwoHead = null;
        target.fFansListWeek_Txt_TwoHead = null;
        target.fFansListWeek_Img_TwoAppellation = null;
        target.fFansListWeek_Txt_TwoAppellation = null;
        target.fFansListWeek_Txt_TwoUserName = null;
        target.fFansListWeek_Img_TwoVip = null;
        target.fFansListWeek_Img_TwoSex = null;
        target.fFansListWeek_Img_TwoLevel = null;
        target.fFansListWeek_Layout_TwoNameTxt = null;
        target.fFansListWeek_Txt_TwoFansNumTxt = null;
        target.fFansListWeek_Txt_TwoFansNum = null;
        target.fFansListWeek_Txt_TwoFansNumTxts = null;

        // The Three group; after its last line, none of the 53 fields holds a view.
        target.fFansListWeek_Layout_Three = null;
        target.fFansListWeek_Img_ThreeHead = null;
        target.fFansListWeek_Txt_ThreeHead = null;
        target.fFansListWeek_Img_ThreeAppellation = null;
        target.fFansListWeek_Txt_ThreeAppellation = null;
        target.fFansListWeek_Txt_ThreeUserName = null;
        target.fFansListWeek_Img_ThreeVip = null;
        target.fFansListWeek_Img_ThreeSex = null;
        target.fFansListWeek_Img_ThreeLevel = null;
        target.fFansListWeek_Layout_ThreeNameTxt = null;
        target.fFansListWeek_Txt_ThreeFansNumTxt = null;
        target.fFansListWeek_Txt_ThreeFansNum = null;
        target.fFansListWeek_Txt_ThreeFansNumTxts = null;
    }
}
