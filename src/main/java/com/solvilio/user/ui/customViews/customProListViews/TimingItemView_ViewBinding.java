/*
 * Binds a timing row to its target. The root frame is stored as line and calls onLineClick(). Ten
 * fields cover the card, texts, indicator, animation line, rowIv, the children container and two
 * range containers. Continue and close buttons are wired to onContinueBtnClick() and
 * onCloseBtnClick() without being stored in the target. All three clickable views are held in
 * private fields so unbind() can detach each listener after nulling the target's fields.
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

public class TimingItemView_ViewBinding implements Unbinder {
  private TimingItemView target;

  private View rootView;

  /**
   * The continue button is kept only here, because the target has no field for it and unbind()
   * needs it to remove the listener.
   */
  private View continueBtnView;

  /**
   * The close button is held for the same reason as continueBtnView.
   */
  private View closeBtnView;

  public TimingItemView_ViewBinding(TimingItemView target, View source) {
    this.target = target;

    View view;
    // The root frame doubles as the field line and as the click source for onLineClick().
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
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivDropDown'", ImageView.class);
    target.ivAnimationLine = Utils.findRequiredViewAsType(source, R.id.animation_line, "field 'ivAnimationLine'", ImageView.class);
    target.rowIv = Utils.findRequiredViewAsType(source, R.id.rowIv, "field 'rowIv'", ImageView.class);
    target.childrenContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childrenContainer'", LinearLayout.class);
    // rangeContainer and rangesListContainer come from two ids, rangeContainer and
    // rangesContainer, which differ by one letter.
    target.rangeContainer = Utils.findRequiredViewAsType(source, R.id.rangeContainer, "field 'rangeContainer'", LinearLayout.class);
    target.rangesListContainer = Utils.findRequiredViewAsType(source, R.id.rangesContainer, "field 'rangesListContainer'", LinearLayout.class);
    // The local view is reused for each clickable lookup, so its reference is copied to a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueBtnClick'");
    continueBtnView = view;
    // Each listener is debounced, so a quick double tap on continue calls onContinueBtnClick()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueBtnClick();
      }
    });
    // The close button is looked up only for its handler; a missing closeBtn id still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtnClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimingItemView target = this.target;
    // unbind() clears target first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.cardView = null;
    target.tvProblemName = null;
    target.tvProblemPrice = null;
    target.ivDropDown = null;
    target.ivAnimationLine = null;
    target.rowIv = null;
    target.childrenContainer = null;
    target.rangeContainer = null;
    target.rangesListContainer = null;

    // Each of the three saved views has its listener removed and its reference dropped, in binding
    // order.
    rootView.setOnClickListener(null);
    rootView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
