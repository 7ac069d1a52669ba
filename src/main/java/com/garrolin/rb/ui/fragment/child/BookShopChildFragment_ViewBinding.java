/*
 * Binds seven views of BookShopChildFragment, found by id under a root view, into its fields, and
 * releases them later. The constructor looks up each view and casts it to the class given for that
 * field. unbind clears the stored fragment first, then sets every bound field back to null, so it
 * may run only once.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

public class BookShopChildFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here marks the bindings as already
     * cleared.
     */
    private BookShopChildFragment target;

    public BookShopChildFragment_ViewBinding(BookShopChildFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is not found under source or the view is not of the given
        // class; the quoted text only labels the field in that error.
        target.fBookShopRefresh = Utils.findRequiredViewAsType(source, R.id.fBookShopRefresh, "field 'fBookShopRefresh'", SmartRefreshLayout.class);
        target.fBookShopMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fBookShopMaterialHeader, "field 'fBookShopMaterialHeader'", MaterialHeader.class);
        target.fBookShop_ScrollView = Utils.findRequiredViewAsType(source, R.id.fBookShopChild_ScrollView, "field 'fBookShopChild_ScrollView'", MyScrollView.class);
        target.fBookShop_Img_Background = Utils.findRequiredViewAsType(source, R.id.fBookShop_Img_Background, "field 'fBookShop_Img_Background'", ImageView.class);
        target.fBookShop_Layout_Top = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_Top, "field 'fBookShop_Layout_Top'", RelativeLayout.class);
        target.nohave = Utils.findRequiredViewAsType(source, R.id.nohave, "field 'nohave'", LinearLayout.class);
        target.fBookShop_Layout_Parent = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_Parent, "field 'fBookShop_Layout_Parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookShopChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call fails at the check above.
        this.target = null;

        target.fBookShopRefresh = null;
        target.fBookShopMaterialHeader = null;
        target.fBookShop_ScrollView = null;
        target.fBookShop_Img_Background = null;
        target.fBookShop_Layout_Top = null;
        target.nohave = null;
        target.fBookShop_Layout_Parent = null;
    }
}
