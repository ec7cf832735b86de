/*
 * Abstract holder of one request's fixed settings: loader, request, memory and network policies,
 * error resource id or drawable, key, tag and the noFade flag. It keeps its target only through a
 * weak reference. Subclasses implement b, which receives a Bitmap with a u_2.e_2 value, and c,
 * which receives an Exception.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class a_2 {
  final u_2 a;
  final x_2 b;
  final WeakReference<Object> c;
  final int e;
  final int f;
  final boolean d;
  final int g;
  final Drawable h;
  final String i;
  final Object j;

  boolean k;
  boolean l;

  a_2(u_2 imageLoader, Object target, x_2 request, int memoryPolicy,
      int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag,
      boolean noFade) {
    this.a = imageLoader;
    this.b = request;
    // The weak reference is registered on the loader's queue k, and a_3 keeps a back-pointer to
    // this object, so a reference taken from that queue identifies its owner. A null target leaves
    // c null, and k() then returns null.
    this.c =
        target == null ? null : new a_3(this, target, imageLoader.k);
    this.e = memoryPolicy;
    this.f = networkPolicy;
    this.d = noFade;
    this.g = errorResId;
    this.h = errorDrawable;
    this.i = key;
    // Without a tag, the object itself serves as its tag, so j() never returns null.
    this.j = (tag != null ? tag : this);
  }

  abstract void b(Bitmap result, u_2.e_2 from);

  abstract void c(Exception e);

  void a() {
    l = true;
  }

  String d() {
    return i;
  }

  int e() {
    return e;
  }

  int f() {
    return f;
  }

  u_2 g() {
    return a;
  }

  u_2.f_2 h() {
    return b.t;
  }

  x_2 i() {
    return b;
  }

  Object j() {
    return j;
  }

  Object k() {
    return c == null ? null : c.get();
  }

  boolean l() {
    return l;
  }

  boolean m() {
    return k;
  }

  static class a_3 extends WeakReference<Object> {
    final a_2 a;

    a_3(a_2 action, Object referent, ReferenceQueue<? super Object> q) {
      super(referent, q);
      this.a = action;
    }
  }
}
