package app.transcode;

import engine.Resource;
import options.Options;
import bytes.BytesResource;
import gif.GifDrawable;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Returns the GIF's underlying buffer as bytes. The source resource is left unrecycled.
 */
public class GifBufferTranscoder implements ResourceTranscoder<GifDrawable,byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        GifDrawable drawable = resource.get();
        ByteBuffer buff = drawable.getBuffer();
        byte[] data = ByteBufferUtil.toBytes(buff);
        return new BytesResource(data);
    }
}
