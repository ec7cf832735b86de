/*
 * Binds an expandable problem row to its views. The root frame is stored as line and wired to
 * onLineClick(). The card, the name and price texts, the indicator, the animation line and the
 * children container are looked up by id. rootView keeps the clickable root, so unbind() can
 * detach its listener after clearing the target's seven fields. Every id must be present in the
 * inflated layout.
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

public class ProblemItemView_ViewBinding implements Unbinder {
  private ProblemItemView target;

  private View rootView;

  public ProblemItemView_ViewBinding(ProblemItemView target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the line field and the click target; castView then fails if the
    // root is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.root, "field 'line' and method 'onLineClick'");
    target.line = Utils.castView(view, R.id.root, "field 'line'", FrameLayout.class);
    rootView = view;
    // The debounced listener ignores taps arriving before the main thread re-enables clicks, so a
    // double tap calls onLineClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLineClick();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvProblemName = Utils.findRequiredViewAsType(source, R.id.tvProblemName, "field 'tvProblemName'", TextView.class);
    target.tvProblemPrice = Utils.findRequiredViewAsType(source, R.id.tvProblemPrice, "field 'tvProblemPrice'", TextView.class);
    // ivDropDown is read from the ivIndicator id and ivAnimationLine from animation_line.
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivDropDown'", ImageView.class);
    target.ivAnimationLine = Utils.findRequiredViewAsType(source, R.id.animation_line, "field 'ivAnimationLine'", ImageView.class);
    // childrenContainer is read from the childContainer id.
    target.childrenContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childrenContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemItemView target = this.target;
    // target is nulled before the fields, so calling unbind() again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.cardView = null;
    target.tvProblemName = null;
    target.tvProblemPrice = null;
    target.ivDropDown = null;
    target.ivAnimationLine = null;
    target.childrenContainer = null;

    // The root listener is detached last, through the saved view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
