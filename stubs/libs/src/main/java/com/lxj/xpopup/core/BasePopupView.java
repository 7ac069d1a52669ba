// Stand-in for XPopup (com.lxj.xpopup), written for this app from its callers: only the members
// the app calls.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

/**
 * A popup shown in a {@link FullScreenDialog} over the activity. It fills the window (dimmed when
 * it has a shadow) and holds the content inflated from {@link #getImplLayoutId()}.
 * Lifecycle: on the first show addInnerContent() inflates the content and initPopupContent()
 * follows; show() then opens the window and tells the callback; dismiss() closes it, calls
 * onDismiss() and tells the callback. A popup built with isDestroyOnDismiss drops its content on
 * dismiss, so the next show builds it again.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_ALPHA = 0x7F;
    private static final long DURATION = 250;

    private PopupInfo popupInfo = new PopupInfo();
    private FullScreenDialog dialog;
    private View contentView;
    private boolean contentBuilt;
    private boolean showing;
    private boolean dismissing;
    private ValueAnimator shadowAnimator;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo == null ? new PopupInfo() : popupInfo;
    }

    PopupInfo info() {
        return popupInfo;
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the screen unless its layout says otherwise. */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Inflates the content layout into this popup. */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return;
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp
                : new LayoutParams(lp != null ? lp : new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = getContentGravity();
        addView(contentView, params);
    }

    /** Runs once the content is in place, before the popup is first shown. */
    protected void initPopupContent() {
    }

    /** Runs after the popup has been dismissed. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!contentBuilt) {
            addInnerContent();
            initPopupContent();
            contentBuilt = true;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        showing = true;
        dismissing = false;
        dialog = new FullScreenDialog(getContext(), this);
        dialog.show();
        animateIn();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) return;
        dismissing = true;
        animateOut(this::finishDismiss);
    }

    private void finishDismiss() {
        if (!showing) return;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        showing = false;
        dismissing = false;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            contentBuilt = false;
            dialog = null;
        }
    }

    public boolean isShow() {
        return showing && !dismissing;
    }

    /** The window the popup is shown in; null before the first show. */
    public FullScreenDialog getDialog() {
        return dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && !insideContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean insideContent(MotionEvent event) {
        if (contentView == null) return false;
        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }

    // ---- animation -----------------------------------------------------------------------------

    private boolean animated() {
        return popupInfo.popupAnimation != PopupAnimation.NoAnimation;
    }

    private boolean slides() {
        return popupInfo.popupType == PopupType.Bottom
                || (popupInfo.popupType == null
                && (getContentGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM);
    }

    private void animateIn() {
        ColorDrawable shadow = popupInfo.hasShadowBg ? new ColorDrawable(0xFF000000) : null;
        setBackground(shadow);
        if (!animated()) {
            if (shadow != null) shadow.setAlpha(SHADOW_ALPHA);
            return;
        }
        if (shadow != null) animateShadow(shadow, 0, SHADOW_ALPHA);
        if (contentView == null) return;
        contentView.animate().cancel();
        if (slides()) {
            contentView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            contentView.animate().translationY(0).setDuration(DURATION).start();
        } else {
            contentView.setAlpha(0f);
            contentView.setScaleX(0.9f);
            contentView.setScaleY(0.9f);
            contentView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        }
    }

    private void animateOut(Runnable end) {
        if (!animated() || contentView == null) {
            end.run();
            return;
        }
        if (getBackground() instanceof ColorDrawable) animateShadow((ColorDrawable) getBackground(), SHADOW_ALPHA, 0);
        contentView.animate().cancel();
        if (slides()) {
            contentView.animate().translationY(getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels)
                    .setDuration(DURATION).withEndAction(end).start();
        } else {
            contentView.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(DURATION).withEndAction(end).start();
        }
    }

    private void animateShadow(ColorDrawable shadow, int from, int to) {
        if (shadowAnimator != null) shadowAnimator.cancel();
        shadowAnimator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        shadowAnimator.addUpdateListener(a -> shadow.setAlpha((Integer) a.getAnimatedValue()));
        shadowAnimator.start();
    }
}
