/*
 * Error display view with two description texts and two buttons. Clicks on btn1 are relayed to an
 * optional ErrorListener's onPrimaryClick and clicks on btn2 to its onSecondaryClick.
 */
package com.solvilio.user.ui.customViews;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import el.habayit.ltd.pro.R;

public class ErrorView extends BaseCustomView {

  @BindView(R.id.tvErrorDesc) TextView tvErrorDesc;
  @BindView(R.id.tvErrorDescSecondary) TextView tvErrorDescSecondary;

  private ErrorListener listener;

  /**
   * Without a listener set, both clicks are ignored.
   */
  @OnClick(R.id.btn1) public void onBtn1Click() { if (listener != null) listener.onPrimaryClick(); }
  @OnClick(R.id.btn2) public void onBtn2Click() { if (listener != null) listener.onSecondaryClick(); }

  public void setListener(ErrorListener listener) {
    this.listener = listener;
  }

  protected ErrorView() {
    super(null);
  }

  public interface ErrorListener {
    void onPrimaryClick();
    void onSecondaryClick();
  }
}
