/*
 * Fills CategoriesSearchListView.rv with the RecyclerView found under R.id.rv in source. unbind
 * releases it and refuses a repeat call, because target is already null by then.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CategoriesSearchListView_ViewBinding implements Unbinder {
  private CategoriesSearchListView target;

  public CategoriesSearchListView_ViewBinding(CategoriesSearchListView target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesSearchListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
