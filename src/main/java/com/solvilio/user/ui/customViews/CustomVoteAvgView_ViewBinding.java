/*
 * Resolves CustomVoteAvgView's average text, tag text and ProgressBar by id; each lookup throws if
 * the view is missing or of the wrong type. unbind nulls all three, and a second unbind throws
 * because target is cleared first.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomVoteAvgView_ViewBinding implements Unbinder {
  private CustomVoteAvgView target;

  public CustomVoteAvgView_ViewBinding(CustomVoteAvgView target, View source) {
    this.target = target;

    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tvAvg, "field 'tvAvg'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomVoteAvgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvg = null;
    target.tvTag = null;
    target.pb = null;
  }
}
