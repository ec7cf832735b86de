/*
 * Binds an expandable payment-method row to its views. The root frame is stored as line and its
 * clicks call onLineClick(). The card, name and price texts, indicator, animation line, an image
 * and the children container are bound by id. The root is also held in rootView, so unbind() can
 * remove its listener after nulling the target's eight fields. The layout must contain all eight
 * ids.
 */
package com.solvilio.user.ui.customViews.customProListViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class PaymentMethodItemView_ViewBinding implements Unbinder {
  private PaymentMethodItemView target;

  private View rootView;

  public PaymentMethodItemView_ViewBinding(PaymentMethodItemView target, View source) {
    this.target = target;

    View view;
    // The root id is bound as the field line, so a tap on the row frame reaches onLineClick()
    // unless a child view handles it first.
    view = Utils.findRequiredView(source, R.id.root, "field 'line' and method 'onLineClick'");
    target.line = Utils.castView(view, R.id.root, "field 'line'", FrameLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLineClick();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvProblemName = Utils.findRequiredViewAsType(source, R.id.tvProblemName, "field 'tvProblemName'", TextView.class);
    target.tvProblemPrice = Utils.findRequiredViewAsType(source, R.id.tvProblemPrice, "field 'tvProblemPrice'", TextView.class);
    // The field ivDropDown takes the ivIndicator id, and ivAnimationLine takes animation_line, so
    // the field names do not match the layout ids.
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivDropDown'", ImageView.class);
    target.ivAnimationLine = Utils.findRequiredViewAsType(source, R.id.animation_line, "field 'ivAnimationLine'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // childrenContainer takes the childContainer id.
    target.childrenContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childrenContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentMethodItemView target = this.target;
    // A second unbind() throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.cardView = null;
    target.tvProblemName = null;
    target.tvProblemPrice = null;
    target.ivDropDown = null;
    target.ivAnimationLine = null;
    target.iv = null;
    target.childrenContainer = null;

    // The listener is removed through rootView, since target.line was already nulled above.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
