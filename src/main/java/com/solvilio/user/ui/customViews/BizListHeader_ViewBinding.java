/*
 * Binds a BizListHeader to its layout under the ButterKnife Unbinder contract. The constructor
 * fills the two text fields from source and routes clicks on the price-list view to onPriceList.
 * unbind undoes both. It may run only once, because it clears target first and rejects a second
 * call.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class BizListHeader_ViewBinding implements Unbinder {
  private BizListHeader target;

  /**
   * Kept only so unbind can detach the listener, since the target has no field for this view.
   */
  private View viewPriceList;

  public BizListHeader_ViewBinding(final BizListHeader target, View source) {
    this.target = target;

    View view;
    target.tvWhat = Utils.findRequiredViewAsType(source, R.id.tvWhat, "field 'tvWhat'", TextView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tvWhere, "field 'tvWhere'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceList, "method 'onPriceList'");
    viewPriceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceList();
      }
    });
  }

  @Override
  public void unbind() {
    BizListHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhat = null;
    target.tvWhere = null;

    viewPriceList.setOnClickListener(null);
    viewPriceList = null;
  }
}
