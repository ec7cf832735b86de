/*
 * Resolves CategoriesListView.rv from R.id.rv as a RecyclerView and nulls it on unbind. The
 * constructor throws if the id is missing or holds another type, and a second unbind throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CategoriesListView_ViewBinding implements Unbinder {
  private CategoriesListView target;

  public CategoriesListView_ViewBinding(CategoriesListView target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
