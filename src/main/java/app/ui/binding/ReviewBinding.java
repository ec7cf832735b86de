/*
 * Binds the review layout: a LinearLayout root holding three attribute-box custom views, a score
 * custom view and four text views. inflate builds the tree and passes it to bind. bind resolves
 * all eight children by id in a set order and constructs the binding only after every lookup
 * succeeds. The first lookup that returns null ends the search, and an exception names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.CustomReviewAttrBox;
import com.solvilio.user.ui.customViews.CustomReviewScore;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomReviewAttrBox attrBoxFirst;

  @NonNull
  public final CustomReviewAttrBox attrBoxSecond;

  @NonNull
  public final CustomReviewAttrBox attrBoxThird;

  @NonNull
  public final CustomReviewScore scoreView;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  private ReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomReviewAttrBox attrBoxFirst, @NonNull CustomReviewAttrBox attrBoxSecond,
      @NonNull CustomReviewAttrBox attrBoxThird, @NonNull CustomReviewScore scoreView,
      @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.attrBoxFirst = attrBoxFirst;
    this.attrBoxSecond = attrBoxSecond;
    this.attrBoxThird = attrBoxThird;
    this.scoreView = scoreView;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params and not attached; attachToParent adds it below, which
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run attribute boxes one to three, score, then texts four, one, three, two. With
      // several views missing, only the first in this order is reported.
      id = IdRes.reviewAttrBoxFirst;
      // The result is cast to the custom view class on assignment; a view of another class under
      // this id throws ClassCastException instead of breaking out.
      CustomReviewAttrBox attrBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (attrBoxFirst == null) {
        break missingId;
      }

      id = IdRes.reviewAttrBoxSecond;
      CustomReviewAttrBox attrBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (attrBoxSecond == null) {
        break missingId;
      }

      id = IdRes.reviewAttrBoxThird;
      CustomReviewAttrBox attrBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (attrBoxThird == null) {
        break missingId;
      }

      id = IdRes.reviewScore;
      CustomReviewScore scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = IdRes.reviewTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = IdRes.reviewTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = IdRes.reviewTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = IdRes.reviewTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order; the root cast requires
      // a LinearLayout.
      return new ReviewBinding((LinearLayout) rootView, attrBoxFirst, attrBoxSecond, attrBoxThird,
          scoreView, textFour, textOne, textThree, textTwo);
    }
    // id is whatever the failing step assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
