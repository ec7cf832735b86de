/*
 * Binds the price list screen's texts, list, search box, autocomplete input and reset icon into
 * the activity, and routes clicks on the reset icon to onResetClick through a debouncing listener.
 * unbind reverses this: it drops the activity reference, nulls every field it set and detaches the
 * click listener, and only then hands over to the base binding.
 */
package com.solvilio.user.ui.screens.priceListScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoriesAutoComplete;
import com.solvilio.user.ui.screens.base.BaseMenuActivity_ViewBinding;

import el.habayit.ltd.pro.R;

public class PriceListActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  private PriceListActivity target4;

  private View inputResetView;

  public PriceListActivity_ViewBinding(PriceListActivity target4, View source) {
    super(target4, source);

    this.target4 = target4;

    target4.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target4.subtitle = Utils.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target4.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target4.searchBox = Utils.c(source, R.id.searchBoxRl, "field 'searchBox'", RelativeLayout.class);
    target4.inputAc = Utils.c(source, R.id.inputAC, "field 'inputAc'", CategoriesAutoComplete.class);
    View view;
    // The reset view is looked up once and reused for the activity field, the stored
    // inputResetView and the listener, which lets unbind detach the listener later.
    target4.inputReset = Utils.a(view = Utils.findRequiredView(source, R.id.inputReset, "field 'inputReset' and method 'onResetClick'"), R.id.inputReset, "field 'inputReset'", ImageView.class);
    inputResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target4.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    PriceListActivity target4 = this.target4;
    this.target4 = null;

    target4.title = null;
    target4.subtitle = null;
    target4.rv = null;
    target4.searchBox = null;
    target4.inputAc = null;
    target4.inputReset = null;

    // Removing the listener breaks the link from the view back to the activity that runs through
    // the anonymous listener class.
    inputResetView.setOnClickListener(null);
    inputResetView = null;

    super.unbind();
  }

}
