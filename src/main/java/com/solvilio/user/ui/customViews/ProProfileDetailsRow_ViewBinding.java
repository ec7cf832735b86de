/*
 * Connects ProProfileDetailsRow to its layout: the constructor fills the header, body, text and
 * call button fields, then attaches a debouncing click listener to callBtn that calls onCallClick.
 * notAvailableTv comes from the ID availableTv, so the field and ID names differ.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ProProfileDetailsRow_ViewBinding implements Unbinder {
  private ProProfileDetailsRow target;

  private View viewCallBtn;

  public ProProfileDetailsRow_ViewBinding(final ProProfileDetailsRow target, View source) {
    this.target = target;

    View view;
    target.header = Utils.c(source, R.id.header, "field 'header'", CustomProProfileHeader.class);
    target.body = Utils.c(source, R.id.body, "field 'body'", CustomProProfileScores.class);
    target.tv1 = Utils.c(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.c(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.phoneTv = Utils.c(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.notAvailableTv = Utils.c(source, R.id.availableTv, "field 'notAvailableTv'", TextView.class);
    // The callBtn view is found once and used both for the callBtnContainer field and as the click
    // target, so both point to the same view. The description names both uses for the error raised
    // when the ID is missing.
    view = Utils.findRequiredView(source, R.id.callBtn, "field 'callBtnContainer' and method 'onCallClick'");
    target.callBtnContainer = Utils.a(view, R.id.callBtn, "field 'callBtnContainer'", FrameLayout.class);
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProProfileDetailsRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;
    target.tv1 = null;
    target.tv2 = null;
    target.phoneTv = null;
    target.notAvailableTv = null;
    target.callBtnContainer = null;

    // The listener is removed through the saved viewCallBtn, because target.callBtnContainer was
    // already set to null a few lines above.
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
  }
}
