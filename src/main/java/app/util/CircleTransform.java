package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that centre-crops a bitmap to a square and draws it as a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // First we'll figure out the size of our square (SQ)
        int size = Math.min(source.getWidth(), source.getHeight());

        // Next we'll compute x & y coordinates to crop our source
        // bitmap at so that we get the center square of pixels.
        int x = (source.getWidth() - size) / 2;
        // A 300x200 source gives size 200, x 50 and y 0, which keeps the central 200x200.
        int y = (source.getHeight() - size) / 2;
        // Now we'll create our initial square crop
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // If the crop is a new bitmap, the source is no longer needed
        if (squaredBitmap != source) {
            // createBitmap can return the source itself when the crop covers it all. Recycling
            // only when they differ keeps a still-used bitmap alive.
            source.recycle();
            // Now we'll create a bitmap which uses our squared as
            // a shader (via a canvas)
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // Radius is half the side, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // Free up the squared instance of this job
        squaredBitmap.recycle();

        // Picasso expects a new bitmap here when the input was recycled.
        return bitmap;
    }

    /**
     * Picasso uses this as part of its cache key, so it must stay distinct from other
     * transformations' keys.
     */
    @Override
    public String key() {
        return "circle";
    }
}
