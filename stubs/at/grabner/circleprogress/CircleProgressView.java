// Stand-in for at.grabner:circleprogress's CircleProgressView (not served by Maven Central): a filled circle with
// a rim, a bar arc for value/100 drawn clockwise from 12 o'clock (one colour, or a sweep over several) and
// centred text.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private static final float MAX_VALUE = 100f;
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG), bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] barColors = {Color.DKGRAY};
    private float value;
    private String text = "";
    private TextMode textMode = TextMode.TEXT;
    private ValueAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Custom layout attributes in attrs are ignored in this stub, unlike the library, which
        // reads bar, rim and text settings from them; only these defaults and the setters apply.
        float width = 8 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{rim, bar}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
        }
        bar.setStrokeCap(Paint.Cap.ROUND);
        rim.setColor(Color.LTGRAY);
        fill.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBarColor(int... colors) {
        barColors = colors;
        invalidate();
    }

    public void setRimColor(int color) {
        rim.setColor(color);
        invalidate();
    }

    public void setFillCircleColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public void setRimWidth(int width) {
        rim.setStrokeWidth(width);
        invalidate();
    }

    public void setBarWidth(int width) {
        bar.setStrokeWidth(width);
        invalidate();
    }

    public void setTextMode(TextMode mode) {
        textMode = mode;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** Moves the value from where it is now to the given one over the given milliseconds. */
    public void setValueAnimated(float to, long duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(value, to).setDuration(duration);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(rim.getStrokeWidth(), bar.getStrokeWidth()) / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float cx = oval.centerX(), cy = oval.centerY();
        canvas.drawOval(oval, fill);
        canvas.drawOval(oval, rim);
        bar.setColor(barColors[0]);
        bar.setShader(barColors.length > 1 ? new SweepGradient(cx, cy, barColors, null) : null);
        canvas.save();
        canvas.rotate(-90, cx, cy);
        // The maximum is fixed at 100 here, while the library's maximum defaults to 100 but can be
        // changed.
        canvas.drawArc(oval, 0, 360 * Math.min(value, MAX_VALUE) / MAX_VALUE, false, bar);
        canvas.restore();
        if (textMode == TextMode.TEXT) {
            textPaint.setTextSize(oval.height() / 4);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
