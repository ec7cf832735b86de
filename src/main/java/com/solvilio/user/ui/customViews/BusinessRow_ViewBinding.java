/*
 * Connects a BusinessRow to its layout. The constructor resolves five views into the row's fields
 * and sends clicks on the phone layout to onPhoneClick and clicks on the scores body to
 * onReviewsClick. unbind reverses this: it clears the fields, detaches both listeners and forbids
 * a second call.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class BusinessRow_ViewBinding implements Unbinder {
  private BusinessRow target;

  private View viewBizPhoneLayout;

  private View viewBody;

  public BusinessRow_ViewBinding(final BusinessRow target, View source) {
    this.target = target;

    View view;
    target.bizPhone = Utils.findRequiredViewAsType(source, R.id.bizPhone, "field 'bizPhone'", TextView.class);
    // notAvailableTv is read from R.id.availableTv; the field name and the id differ, so a layout
    // edit must keep this id.
    target.notAvailableTv = Utils.findRequiredViewAsType(source, R.id.availableTv, "field 'notAvailableTv'", TextView.class);
    // One lookup serves both the field and the click listener, and castView then requires the view
    // to be a FrameLayout or throws.
    view = Utils.findRequiredView(source, R.id.bizPhoneLayout, "field 'bizPhoneLayout' and method 'onPhoneClick'");
    target.bizPhoneLayout = Utils.castView(view, R.id.bizPhoneLayout, "field 'bizPhoneLayout'", FrameLayout.class);
    viewBizPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomProProfileHeader.class);
    // Same pattern as the phone layout: body must be a CustomProProfileScores, and viewBody keeps
    // the reference that unbind needs to detach onReviewsClick.
    view = Utils.findRequiredView(source, R.id.body, "field 'body' and method 'onReviewsClick'");
    target.body = Utils.castView(view, R.id.body, "field 'body'", CustomProProfileScores.class);
    viewBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizPhone = null;
    target.notAvailableTv = null;
    target.bizPhoneLayout = null;
    target.header = null;
    target.body = null;

    viewBizPhoneLayout.setOnClickListener(null);
    viewBizPhoneLayout = null;
    viewBody.setOnClickListener(null);
    viewBody = null;
  }
}
