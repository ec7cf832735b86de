/*
 * Sets MapSearchAddressView's bottomContainer, dummyContainer and rootContainer fields from the
 * layout IDs of the same names. The first is typed as LinearLayout and the other two as
 * FrameLayout, so each field must match that widget type in the layout.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class MapSearchAddressView_ViewBinding implements Unbinder {
  private MapSearchAddressView target;

  public MapSearchAddressView_ViewBinding(MapSearchAddressView target, View source) {
    this.target = target;

    target.bottomContainer = Utils.c(source, R.id.bottomContainer, "field 'bottomContainer'", LinearLayout.class);
    target.dummyContainer = Utils.c(source, R.id.dummyContainer, "field 'dummyContainer'", FrameLayout.class);
    target.rootContainer = Utils.c(source, R.id.rootContainer, "field 'rootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapSearchAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared sends any later unbind into the check
    // above, where it throws.
    this.target = null;

    target.bottomContainer = null;
    target.dummyContainer = null;
    target.rootContainer = null;
  }
}
