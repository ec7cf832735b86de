/*
 * Routes a drawable resource to one of two delegate transcoders by its runtime class. For a
 * BitmapDrawable, its bitmap is rewrapped as a pooled bitmap resource and given to the bitmap
 * transcoder. A GifDrawable resource goes unchanged, under a cast type, to the GIF transcoder. Any
 * other drawable yields null, so callers must handle a missing result.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableTranscoderSwitch implements ResourceTranscoder<Drawable, Object> {

    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, Object> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, Object> gifTranscoder;

    public DrawableTranscoderSwitch(BitmapPool bitmapPool,
                                    ResourceTranscoder<Bitmap, Object> bitmapTranscoder,
                                    ResourceTranscoder<GifDrawable, Object> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<Object> transcode(@NonNull Resource<Drawable> toTranscode,
                                      @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Resource<Bitmap> bitmapResource =
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(passThrough(toTranscode), options);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <Z> Resource<Z> passThrough(Resource<Drawable> resource) {
        return (Resource<Z>) resource;
    }
}
