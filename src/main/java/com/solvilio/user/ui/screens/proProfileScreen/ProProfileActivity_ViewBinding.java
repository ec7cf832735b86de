/*
 * Binds the professional profile screen's recycler view and confirm button into the activity after
 * the base menu binding runs, and sends debounced clicks on the confirm button to
 * onConfirmBtnClicked.
 */
package com.solvilio.user.ui.screens.proProfileScreen;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.screens.base.BaseMenuActivity_ViewBinding;

import el.habayit.ltd.pro.R;

public class ProProfileActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  private ProProfileActivity target6;

  private View confirmView;

  public ProProfileActivity_ViewBinding(ProProfileActivity target6, View source) {
    super(target6, source);

    this.target6 = target6;

    target6.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The confirmButton id is looked up once; the same view fills confirmBtn, is held in
    // confirmView and receives the listener.
    target6.confirmBtn = Utils.a(view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmBtn' and method 'onConfirmBtnClicked'"), R.id.confirmButton, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target6.onConfirmBtnClicked();
      }
    });
  }

}
