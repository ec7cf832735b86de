/*
 * Resolves CategoryRow's name text, work icon and wrapper layout from source, each checked against
 * its expected type, and clears them on unbind. This binding registers no click listener, so
 * unbind only nulls fields.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CategoryRow_ViewBinding implements Unbinder {
  private CategoryRow target;

  public CategoryRow_ViewBinding(CategoryRow target, View source) {
    this.target = target;

    // Field names differ from ids: tvName comes from R.id.name and ivWorkIcon from R.id.workIcon.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ivWorkIcon = Utils.findRequiredViewAsType(source, R.id.workIcon, "field 'ivWorkIcon'", ImageView.class);
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivWorkIcon = null;
    target.wrapper = null;
  }
}
