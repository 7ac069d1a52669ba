// Stand-in for AndroidTagView (co.lujun.androidtagview), written for this app from its callers:
// the chip view of TagContainerLayout and its OnTagClickListener.
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;

/** One tag chip: a rounded TextView in the colours its container was given. */
@SuppressLint("AppCompatCustomView")
public class TagView extends android.widget.TextView {

    /** Told about taps on the chips of a {@link TagContainerLayout}. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private static final float TEXT_SIZE_SP = 12f;
    private static final float RADIUS_DP = 12f;
    private static final float BORDER_DP = 0.5f;
    private static final float PADDING_H_DP = 10f;
    private static final float PADDING_V_DP = 4f;

    /**
     * {@code colors} holds background, border, text and pressed background, in that order;
     * missing entries keep the defaults.
     */
    public TagView(Context context, String text, int[] colors) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        int padH = Math.round(PADDING_H_DP * density);
        int padV = Math.round(PADDING_V_DP * density);
        setPadding(padH, padV, padH, padV);

        int background = color(colors, 0, 0xFFF2F2F2);
        int border = color(colors, 1, background);
        int textColor = color(colors, 2, 0xFF333333);
        int pressed = color(colors, 3, background);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, chip(pressed, border, density));
        states.addState(new int[]{}, chip(background, border, density));
        setBackground(states);
        setTextColor(ColorStateList.valueOf(textColor));
    }

    private static int color(int[] colors, int index, int fallback) {
        return colors != null && colors.length > index ? colors[index] : fallback;
    }

    private static GradientDrawable chip(int fill, int border, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(RADIUS_DP * density);
        drawable.setColor(fill);
        drawable.setStroke(Math.max(1, Math.round(BORDER_DP * density)), border);
        return drawable;
    }
}
