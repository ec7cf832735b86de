/*
 * Fills StarsView's five star ImageView fields from the layout and clears them on unbind. unbind
 * throws if it is called a second time.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class StarsView_ViewBinding implements Unbinder {
  private StarsView target;

  public StarsView_ViewBinding(StarsView target, View source) {
    this.target = target;

    // Each field's number matches its ID suffix: rankIv1 goes to iv1, and so on up to rankIv5 for
    // iv5. Any star order the target relies on follows this mapping.
    target.iv1 = Utils.c(source, R.id.rankIv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.c(source, R.id.rankIv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.c(source, R.id.rankIv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.c(source, R.id.rankIv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.c(source, R.id.rankIv5, "field 'iv5'", ImageView.class);
  }

  @Override
  public void unbind() {
    StarsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
  }
}
