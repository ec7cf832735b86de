/*
 * Connects DrawerMenuOpenJobView to its layout. The order-time and pro-name text views become
 * fields, a tap on the contact view calls onPhoneClick and a tap on the container calls
 * onContainerClick. unbind nulls the fields, removes both listeners and refuses a second call.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class DrawerMenuOpenJobView_ViewBinding implements Unbinder {
  private DrawerMenuOpenJobView target;

  private View viewTvContact;

  private View viewContainer;

  public DrawerMenuOpenJobView_ViewBinding(final DrawerMenuOpenJobView target, View source) {
    this.target = target;

    View view;
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tvProName, "field 'tvProName'", TextView.class);
    // tvContact and container have no target fields, so viewTvContact and viewContainer are the
    // only references unbind has for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.tvContact, "method 'onPhoneClick'");
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerMenuOpenJobView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvProName = null;

    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
