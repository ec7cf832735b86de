/*
 * Resolves the eight child views of CustomProProfileScores and nulls each on unbind. They are two
 * review-count texts, a StarsView, three CustomVoteAvgView instances, an extended layout and a
 * score text. No click listeners are set, so the binding holds no view reference besides target.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomProProfileScores_ViewBinding implements Unbinder {
  private CustomProProfileScores target;

  public CustomProProfileScores_ViewBinding(CustomProProfileScores target, View source) {
    this.target = target;

    target.bizNumReviews = Utils.findRequiredViewAsType(source, R.id.numReviews, "field 'bizNumReviews'", TextView.class);
    target.starsView = Utils.findRequiredViewAsType(source, R.id.starsView, "field 'starsView'", StarsView.class);
    // The three average views map in order to voteAvgView1 to voteAvgView3. Each is a custom view
    // whose own binding resolves tvAvg, tvTag and pb.
    target.avgView1 = Utils.findRequiredViewAsType(source, R.id.voteAvgView1, "field 'avgView1'", CustomVoteAvgView.class);
    target.avgView2 = Utils.findRequiredViewAsType(source, R.id.voteAvgView2, "field 'avgView2'", CustomVoteAvgView.class);
    target.avgView3 = Utils.findRequiredViewAsType(source, R.id.voteAvgView3, "field 'avgView3'", CustomVoteAvgView.class);
    target.extendedLayout = Utils.findRequiredViewAsType(source, R.id.extendedLayout, "field 'extendedLayout'", LinearLayout.class);
    target.bizNumReviewsExtended = Utils.findRequiredViewAsType(source, R.id.numReviewsExtended, "field 'bizNumReviewsExtended'", TextView.class);
    // bizScore reads from R.id.scoreOutOf; the field name does not match the id.
    target.bizScore = Utils.findRequiredViewAsType(source, R.id.scoreOutOf, "field 'bizScore'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomProProfileScores target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizNumReviews = null;
    target.starsView = null;
    target.avgView1 = null;
    target.avgView2 = null;
    target.avgView3 = null;
    target.extendedLayout = null;
    target.bizNumReviewsExtended = null;
    target.bizScore = null;
  }
}
