/*
 * Static shortcuts that wrap XPopup.Builder to show the app's dialogs. Each method configures one
 * builder, attaches a single custom popup with asCustom and calls show at once, so nothing is kept
 * between calls. The common and mode methods build a CommonDialog from the given texts and
 * listener. The bottom, center, position and thumb methods take or create a popup of the matching
 * base type and differ only in the builder flags they set: outside-touch dismissal, shadow,
 * navigation bar, keyboard movement and an optional SimpleCallback.
 */
package com.garrolin.rb.util.manager;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.rb.community.component.dialog.ThumbDialog;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.base.dialog.BasePositionDialog;
import com.garrolin.rb.libbase.base.dialog.CommonDialog;

public class DialogHelper {

    /**
     * Shows a CommonDialog with only a title and content, passing false for the dialog's boolean
     * flag and turning the navigation bar off.
     */
    public static void showCommonDialog(Context context, String title, String content, CommonDialog.OnCommonListener listener) {
        new XPopup.Builder(context)
                .hasNavigationBar(false)
                .asCustom(new CommonDialog(context, title, content, listener,false))
                .show();
    }

    /**
     * This CommonDialog constructor takes the boolean before the listener, unlike the one used by
     * the title-and-content overload.
     */
    public static void showCommonDialog(Context context, String title, String content,String left,String right,CommonDialog.OnCommonListener listener) {
        new XPopup.Builder(context)
                .hasNavigationBar(false)
                .asCustom(new CommonDialog(context, title, content,left,right,false,listener))
                .show();
    }
    /**
     * @param context  Context
     * @param title    标题
     * @param content  内容
     * @param left     左侧按钮
     * @param right    右侧按钮
     * @param listener OnCommonListener
     */
    public static void showModeDialog(Context context, String title, String content, String left, String right, boolean isBg, CommonDialog.OnCommonListener listener) {
        // Unlike showCommonDialog, the caller chooses the isBg flag passed to CommonDialog.
        new XPopup.Builder(context)
                .hasNavigationBar(false)
                .asCustom(new CommonDialog(context, title, content, left, right,isBg, listener))
                .show();
    }

    /**
     * @param context           Context
     * @param title             标题
     * @param content           内容
     * @param left              左侧按钮
     * @param right             右侧按钮
     * @param listener          OnCommonListener
     * @param simpleCallback    SimpleCallback
     */
    public static void showModeDialog(Context context, String title, String content, String left, String right, boolean isBg, CommonDialog.OnCommonListener listener, SimpleCallback simpleCallback) {
        // Adds a centered popup type, dismissal on an outside touch and a SimpleCallback, so the
        // caller can react to show and dismiss events.
        new XPopup.Builder(context)
                .hasNavigationBar(false)
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(true)
                .setPopupCallback(simpleCallback)
                .asCustom(new CommonDialog(context, title, content, left, right,isBg, listener))
                .show();
    }

    /**
     * @param context                   context
     * @param hasNavigationBar          是否有导航栏
     * @param dismissOnTouchOutside     是否触屏可关闭
     * @param hasShadowBg               是否有阴影
     * @param dialog                    dialog
     */
    public static void showBottom(Context context, boolean hasNavigationBar, boolean dismissOnTouchOutside, boolean hasShadowBg, BaseBottomDialog dialog) {
        // All three flags come from the caller, and keyboard movement keeps the XPopup default,
        // unlike the three-argument showBottom, which turns it off.
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .hasNavigationBar(hasNavigationBar)
                .hasShadowBg(hasShadowBg)
                .asCustom(dialog)
                .show();
    }

    /**
     * @param context                   context
     * @param dialog 中间dialog
     */
    public static void showCenter(Context context, BaseCenterDialog dialog) {
        // Outside touches close this dialog, while the callback overload below turns that off, so
        // the choice of overload decides whether a tap outside can close it.
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(true)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
    }

    public static void showCenter(Context context, BaseCenterDialog dialog, SimpleCallback callback) {
        // An outside touch does not close this popup, so the dialog itself or code holding it must
        // dismiss it.
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(false)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .setPopupCallback(callback)
                .asCustom(dialog)
                .show();
    }

    /**
     * @param context                   context
     * @param dismissOnTouchOutside     是否触屏可关闭
     * @param dialog                    dialog
     */
    public static void showBottom(Context context, boolean dismissOnTouchOutside, BaseBottomDialog dialog) {
        // The navigation bar and shadow are fixed on, and the popup does not move up when the
        // keyboard opens.
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .hasNavigationBar(true)
                .moveUpToKeyboard(false)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
    }


    public static void showBottom(Context context,  BaseBottomDialog dialog) {
        // Delegates with navigation bar, outside dismissal and shadow all true; because it goes
        // through the five-argument form, moveUpToKeyboard keeps the library default rather than
        // false.
        showBottom(context,true,true,true,dialog);
    }

    /**
     * @param context           context
     * @param moveUpToKeyboard  是否随键盘上移
     * @param dialog            dialog
     */
    public static void showBottomCallback(Context context, boolean moveUpToKeyboard, BaseBottomDialog dialog, SimpleCallback callback) {
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .dismissOnTouchOutside(true)
                .moveUpToKeyboard(moveUpToKeyboard)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .setPopupCallback(callback)
                .asCustom(dialog)
                .show();
    }

    /**
     * 指定位置显示 BasePositionDialog 弹窗
     * @param dialog dialog
     */
    public static void showPosition(Context context,BasePositionDialog dialog){
        // No popupType is set, so placement is left to the BasePositionDialog itself; shadow and
        // animation are off.
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(dialog)
                .show();
    }

    /**
     * 显示点赞弹窗
     *
     * @param context context
     */
    public static void showThumb(Context context) {
        // Creates a fresh ThumbDialog on each call and sets isDestroyOnDismiss so the popup is
        // released after it closes; there is no shadow, and an outside touch closes it.
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(new ThumbDialog(context))
                .show();
    }

}
