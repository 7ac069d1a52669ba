// Stand-in for WebProgress (me.jingbin.progress), written for this app from its callers: show,
// hide, setWebProgress, setColor(String) and setColor(String, String).
package me.jingbin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load bar: fills from the left as the progress (0..100) grows. A progress below 100
 * shows the bar; {@link #hide()} hides it. Default height 2dp when the layout leaves it to
 * wrap_content.
 */
public class WebProgress extends View {

    private static final float DEFAULT_HEIGHT_DP = 2f;
    private static final int DEFAULT_COLOR = Color.parseColor("#3F51B5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private int mStartColor = DEFAULT_COLOR;
    private int mEndColor = DEFAULT_COLOR;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Sets the progress in percent; below 100 the bar is shown. */
    public void setWebProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        if (mProgress < 100 && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    /** One colour for the whole bar, e.g. "#D81B60". */
    public void setColor(String color) {
        setColor(color, color);
    }

    /** Colours from the bar's start to its end; "#AARRGGBB" or "#RRGGBB". */
    public void setColor(String startColor, String endColor) {
        mStartColor = Color.parseColor(startColor);
        mEndColor = Color.parseColor(endColor);
        updateShader(getWidth());
        invalidate();
    }

    private void updateShader(int width) {
        if (mStartColor == mEndColor || width <= 0) {
            mPaint.setShader(null);
            mPaint.setColor(mStartColor);
        } else {
            mPaint.setShader(new LinearGradient(0, 0, width, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() * mProgress / 100f;
        if (right > 0) {
            canvas.drawRect(0, 0, right, getHeight(), mPaint);
        }
    }
}
