/*
 * Resolves the four child views CustomProImage uses and nulls them on unbind, which throws if
 * repeated. They are an AVLoadingIndicatorView loading indicator, the image view and two
 * FrameLayouts.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import el.habayit.ltd.pro.R;

public class CustomProImage_ViewBinding implements Unbinder {
  private CustomProImage target;

  public CustomProImage_ViewBinding(CustomProImage target, View source) {
    this.target = target;

    // The id-to-field mapping is not by name: pbLoading fills pb and imageContainer fills
    // container, while iv and mockContainer match their ids.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pb'", AVLoadingIndicatorView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'container'", FrameLayout.class);
    target.mockContainer = Utils.findRequiredViewAsType(source, R.id.mockContainer, "field 'mockContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomProImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.iv = null;
    target.container = null;
    target.mockContainer = null;
  }
}
