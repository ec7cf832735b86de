/*
 * Picasso Transformation that redraws an image with rounded corners inside a transparent margin.
 * The same radius and margin are used for drawing and for the cache key, so each setting caches
 * apart.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP repeats the edge pixels if drawing runs past the source bounds.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        // The rectangle is inset by margin on every side, e.g. a 100x80 image with margin 4 fills
        // 4,4 to 96,76, and the pixels outside stay transparent in the ARGB_8888 output.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Picasso expects the input bitmap to be recycled when a transformation returns a new one;
        // output is always a new bitmap here.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key to cache transformed results, so different radius or margin values
        // get separate entries.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
