// Stand-in for com.wang.avi:library's AVLoadingIndicatorView (not served by Maven Central): three dots in the
// theme's accent colour that swell and shrink in turn, redrawn every frame while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start = SystemClock.uptimeMillis();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
    }

    /** Makes the indicator visible and restarts its animation. */
    public void show() {
        start = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        long t = SystemClock.uptimeMillis() - start;
        for (int i = 0; i < 3; i++) {
            float phase = ((t + i * 150) % 750) / 750f;
            float scale = 0.3f + 0.7f * Math.abs(1 - 2 * phase);
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 2 * r, getHeight() / 2f, 0.8f * r * scale, paint);
        }
        if (isShown()) postInvalidateOnAnimation();
    }
}
