/*
 * Pass-through transcoder that returns its input unchanged, shared as a single instance.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One instance serves every type argument because transcode never touches the value; callers
     * of get() must cast.
     */
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    public static ResourceTranscoder<?, ?> get() {
        return INSTANCE;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
