/*
 * View binding for a vote summary layout with a linear root: three rows, three text views, a
 * StarsView and three CustomVoteAvgView entries. inflate() creates the layout and hands it to
 * bind(). bind() looks up all ten children by ID in a fixed order and stops at the first absent
 * one. Otherwise it casts the root and returns the binding with every reference in a public final
 * field. No field is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.CustomVoteAvgView;
import com.solvilio.user.ui.customViews.StarsView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoteSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final StarsView stars;

  @NonNull
  public final CustomVoteAvgView voteAvgOne;

  @NonNull
  public final CustomVoteAvgView voteAvgTwo;

  @NonNull
  public final CustomVoteAvgView voteAvgThree;

  private VoteSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull StarsView stars, @NonNull CustomVoteAvgView voteAvgOne,
      @NonNull CustomVoteAvgView voteAvgTwo, @NonNull CustomVoteAvgView voteAvgThree) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.stars = stars;
    this.voteAvgOne = voteAvgOne;
    this.voteAvgTwo = voteAvgTwo;
    this.voteAvgThree = voteAvgThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. It is attached
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.voteSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id still set
    // to the ID just tried.
    missingId: {
      id = IdRes.voteFirstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.voteSecondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = IdRes.voteThirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // titleText and stars use the shared IdRes.titleText and IdRes.ratingStars rather than
      // vote-prefixed IDs, so the layout must declare those exact IDs.
      id = IdRes.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.voteSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.voteDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes.ratingStars;
      StarsView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The three averages are separate lookups, so voteAvgOne, voteAvgTwo and voteAvgThree each
      // need their own ID in the layout.
      id = IdRes.voteAvgOne;
      CustomVoteAvgView voteAvgOne = ViewBindings.findChildViewById(rootView, id);
      if (voteAvgOne == null) {
        break missingId;
      }

      id = IdRes.voteAvgTwo;
      CustomVoteAvgView voteAvgTwo = ViewBindings.findChildViewById(rootView, id);
      if (voteAvgTwo == null) {
        break missingId;
      }

      id = IdRes.voteAvgThree;
      CustomVoteAvgView voteAvgThree = ViewBindings.findChildViewById(rootView, id);
      if (voteAvgThree == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed; another root type
      // throws ClassCastException here.
      return new VoteSummaryBinding((LinearLayout) rootView, firstRow, secondRow, thirdRow,
          titleText, subtitleText, detailText, stars, voteAvgOne, voteAvgTwo, voteAvgThree);
    }
    // Example: if voteThirdRow is missing, the first two rows are found, the third check breaks,
    // and the message names voteThirdRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
