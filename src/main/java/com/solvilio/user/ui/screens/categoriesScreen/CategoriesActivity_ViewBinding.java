/*
 * Wires the category screen's views from the inflated layout into the activity's fields, after the
 * base menu binding has run with the same activity and root view. The searchFl frame and the
 * inputReset icon are each found once and stored in a field of this binding. Each then gets a
 * debouncing click listener that calls onSearchClick or onResetClick on the activity. The
 * autocomplete input, no-results view and both list views are assigned straight into the
 * activity's fields.
 */
package com.solvilio.user.ui.screens.categoriesScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoriesAutoComplete;
import com.solvilio.user.ui.customViews.CategoriesListView;
import com.solvilio.user.ui.customViews.CategoriesSearchListView;
import com.solvilio.user.ui.customViews.customDialogViews.NoResultsView;
import com.solvilio.user.ui.screens.base.BaseMenuActivity_ViewBinding;

import el.habayit.ltd.pro.R;

public class CategoriesActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  private CategoriesActivity target2;

  private View searchView;

  private View inputResetView;

  public CategoriesActivity_ViewBinding(CategoriesActivity target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.rootView = Utils.c(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    View view;
    // One lookup of the searchFl id serves both the typed activity field and the click wiring, and
    // the raw view is also kept in searchView.
    target2.searchFl = Utils.a(view = Utils.findRequiredView(source, R.id.searchFl, "field 'searchFl' and method 'onSearchClick'"), R.id.searchFl, "field 'searchFl'", FrameLayout.class);
    searchView = view;
    // Butterknife's debouncing listener collapses rapid repeated taps, so a burst of taps reaches
    // onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target2.onSearchClick();
      }
    });
    // The reset icon follows the same single-lookup pattern as searchFl.
    target2.inputReset = Utils.a(view = Utils.findRequiredView(source, R.id.inputReset, "field 'inputReset' and method 'onResetClick'"), R.id.inputReset, "field 'inputReset'", ImageView.class);
    inputResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target2.onResetClick();
      }
    });
    target2.inputAc = Utils.c(source, R.id.inputAC, "field 'inputAc'", CategoriesAutoComplete.class);
    target2.noResultsView = Utils.c(source, R.id.viewNoResults, "field 'noResultsView'", NoResultsView.class);
    target2.categoriesListView = Utils.c(source, R.id.viewCategoriesRv, "field 'categoriesListView'", CategoriesListView.class);
    target2.searchListView = Utils.c(source, R.id.viewSearchRv, "field 'searchListView'", CategoriesSearchListView.class);
  }

}
