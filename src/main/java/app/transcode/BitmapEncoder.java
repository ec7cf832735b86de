/*
 * Compresses a Glide bitmap resource into an in-memory byte array in a chosen format and quality;
 * the default is JPEG at 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat compressFormat, int quality) {
        format = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Compression must come before recycle(), because recycling hands the bitmap back to
        // Glide, and it may then be reused elsewhere.
        bitmap.compress(format, quality, os);
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
