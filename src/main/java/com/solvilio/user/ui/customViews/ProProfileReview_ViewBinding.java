/*
 * Fills ProProfileReview's name, score, description, received, approved and three attribute box
 * fields from the layout. unbind clears all eight fields once and throws if it is called again.
 * There are no click listeners, so no views are kept beyond the target.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ProProfileReview_ViewBinding implements Unbinder {
  private ProProfileReview target;

  public ProProfileReview_ViewBinding(ProProfileReview target, View source) {
    this.target = target;

    target.tvName = Utils.c(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.customReviewScore = Utils.c(source, R.id.customReviewScore, "field 'customReviewScore'", CustomReviewScore.class);
    // Field and ID names differ here: tvDescription uses descriptionTv and tvReceived uses
    // receivedTv. Renaming an ID in the layout means changing it on these lines.
    target.tvDescription = Utils.c(source, R.id.descriptionTv, "field 'tvDescription'", TextView.class);
    target.tvReceived = Utils.c(source, R.id.receivedTv, "field 'tvReceived'", TextView.class);
    target.tvApproved = Utils.c(source, R.id.tvApproved, "field 'tvApproved'", TextView.class);
    // The boxes map in order, so attr1 goes to attr1box, attr2 to attr2box and attr3 to attr3box.
    target.attr1box = Utils.c(source, R.id.attr1, "field 'attr1box'", CustomReviewAttrBox.class);
    target.attr2box = Utils.c(source, R.id.attr2, "field 'attr2box'", CustomReviewAttrBox.class);
    target.attr3box = Utils.c(source, R.id.attr3, "field 'attr3box'", CustomReviewAttrBox.class);
  }

  @Override
  public void unbind() {
    ProProfileReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.customReviewScore = null;
    target.tvDescription = null;
    target.tvReceived = null;
    target.tvApproved = null;
    target.attr1box = null;
    target.attr2box = null;
    target.attr3box = null;
  }
}
