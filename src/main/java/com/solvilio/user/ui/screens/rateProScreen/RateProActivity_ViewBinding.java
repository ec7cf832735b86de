/*
 * Connects the rating activity to its layout without any base binding. It fills the pager, welcome
 * dialog, container, progress bar and steps text fields, and makes the exit view call onExitClick
 * on debounced clicks. unbind may be called once; it clears the fields and the listener so the
 * views no longer point at the activity.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.adapters.RateProViewPager;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialog;

import el.habayit.ltd.pro.R;

/** Binding view: Enables Butterknife to set bindings between Java code and XML */
public class RateProActivity_ViewBinding implements Unbinder {
  private RateProActivity target;

  private View exitBtn;

  public RateProActivity_ViewBinding(RateProActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", RateProViewPager.class);
    target.welcomeDialog = Utils.c(source, R.id.welcomeDialog, "field 'welcomeDialog'", RateProDialog.class);
    target.container = Utils.c(source, R.id.container, "field 'container'", FrameLayout.class);
    target.progressBar = Utils.c(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    target.stepsTv = Utils.c(source, R.id.stepsTv, "field 'stepsTv'", TextView.class);

    // The exit view has no activity field, so it is kept only here, where unbind can detach its
    // listener.
    exitBtn = Utils.findRequiredView(source, R.id.exitBtn, "method 'onExitClick'");
    exitBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateProActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.welcomeDialog = null;
    target.container = null;
    target.progressBar = null;
    target.stepsTv = null;

    exitBtn.setOnClickListener(null);
    exitBtn = null;
  }
}
