/*
 * Serves app asset files for requests whose URI has the file scheme and android_asset as its first
 * path segment. It opens them as a Source tagged u_2.e_2.DISK.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import stream.Source;
import stream.Streams;

class b_2 extends z_2 {
  // length of "file:///android_asset/"
  private static final int d = 22;

  private final Context a;
  private final Object b = new Object();

  private AssetManager c;

  b_2(Context context) {
    this.a = context;
  }

  static String j(x_2 data) {
    return data.d.toString().substring(d);
  }

  @Override public boolean c(x_2 data) {
    Uri uri = data.d;
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public z_2.a_2 f(x_2 request, int networkPolicy) throws IOException {
    // The AssetManager is fetched on first use, and the lock on b makes concurrent first calls
    // fetch it only once.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }

    Source source = Streams.source(c.open(j(request)));
    return new z_2.a_2(source, u_2.e_2.DISK);
  }
}
