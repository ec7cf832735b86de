/*
 * Binds the rating dialog header's business name text, owner name text and pro image into its
 * target by id. unbind() nulls the three references and throws if called again. All three ids are
 * required.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CustomProImage;

import el.habayit.ltd.pro.R;

public class RateProDialogHeader_ViewBinding implements Unbinder {
  private RateProDialogHeader target;

  public RateProDialogHeader_ViewBinding(RateProDialogHeader target, View source) {
    this.target = target;

    target.bizName = Utils.findRequiredViewAsType(source, R.id.bizName, "field 'bizName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    // proImage must be a CustomProImage in the layout, or castView inside the lookup throws
    // IllegalStateException naming the field.
    target.proImage = Utils.findRequiredViewAsType(source, R.id.proImage, "field 'proImage'", CustomProImage.class);
  }

  @Override
  public void unbind() {
    RateProDialogHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind() into an IllegalStateException.
    this.target = null;

    target.bizName = null;
    target.ownerName = null;
    target.proImage = null;
  }
}
