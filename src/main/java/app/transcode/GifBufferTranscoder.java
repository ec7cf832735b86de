/*
 * Returns the bytes that back a GIF drawable as a byte-array resource, without recycling the
 * drawable resource.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifBufferTranscoder implements ResourceTranscoder<GifDrawable,byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        GifDrawable drawable = resource.get();
        // getBuffer() holds the GIF's encoded data, so the output is the file bytes, not decoded
        // frames.
        ByteBuffer buff = drawable.getBuffer();
        byte[] data = ByteBufferUtil.toBytes(buff);
        return new BytesResource(data);
    }
}
