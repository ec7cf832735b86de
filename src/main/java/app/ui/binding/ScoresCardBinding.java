/*
 * View binding for a scores card with a MaterialCardView root. The card holds name and rating
 * texts, a frame, a CustomProProfileScores view, a content layout and a CustomProProfileHeader.
 * inflate() creates the card without attaching it and hands it to bind(). bind() finds the six
 * children by ID in order and throws with the name of the first one missing. rootCard is the root
 * itself, cast rather than searched for.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.ui.customViews.CustomProProfileHeader;
import com.solvilio.user.ui.customViews.CustomProProfileScores;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoresCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CustomProProfileScores scores;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomProProfileHeader header;

  private ScoresCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView nameText,
      @NonNull TextView ratingText, @NonNull FrameLayout frame,
      @NonNull CustomProProfileScores scores, @NonNull MaterialCardView rootCard,
      @NonNull LinearLayout contentLayout, @NonNull CustomProProfileHeader header) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.frame = frame;
    this.scores = scores;
    this.rootCard = rootCard;
    this.contentLayout = contentLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoresCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the card
    // afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.scoresCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoresCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id identifies the view that was not
    // found.
    missingId: {
      id = IdRes.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdRes.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // frame is looked up by IdRes.scoresFrame. Here and below the field names differ from the ID
      // names, so match by ID when editing the layout.
      id = IdRes.scoresFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = IdRes.scores;
      CustomProProfileScores scores = ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      // This cast runs after the first four lookups, so a wrong root type shows up as
      // ClassCastException only when those four views exist.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = IdRes.scoresContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.header;
      CustomProProfileHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // rootView and rootCard refer to the same card view.
      return new ScoresCardBinding((MaterialCardView) rootView, nameText, ratingText, frame, scores,
          rootCard, contentLayout, header);
    }
    // Example: with scores and header both absent, control leaves at the scores check, so the
    // message names IdRes.scores.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
