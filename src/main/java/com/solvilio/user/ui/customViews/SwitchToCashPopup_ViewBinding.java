/*
 * Binding class for SwitchToCashPopup: the constructor requires a view with ID approveBtn in
 * source, looked up through findRequiredView. unbind is empty, and no target is stored to clear.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class SwitchToCashPopup_ViewBinding implements Unbinder {

  public SwitchToCashPopup_ViewBinding(SwitchToCashPopup target, View source) {
    Button button;
    button = Utils.a(Utils.findRequiredView(source, R.id.approveBtn, "field 'approveBtn' and method 'onApproveBtn'"),
        R.id.approveBtn, "field 'approveBtn'", Button.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
