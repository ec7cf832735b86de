/*
 * Turns a Glide bitmap resource into a BitmapDrawable resource tied to the given Resources; the
 * constructor throws if Resources is null.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class DrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

  private final Resources resources;

  public DrawableTranscoder(Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
    // No pixels are copied here: the bitmap resource is wrapped, and the drawable is created from
    // it when the resource is read.
    return LazyBitmapDrawableResource.obtain(resources, resource);
  }
}
