/*
 * Gives typed access to the views of screen_review_detail under a RelativeLayout root. These are a
 * header, a name, a call button, avatar and photo areas, rating, comments, date, two
 * LineImageAndText3 rows, hours, price, review count and a StarsView. The no-argument inflate
 * delegates to the three-argument form with no parent, which inflates the layout and passes the
 * root to bind. bind resolves seventeen children in a fixed order and either returns a fully
 * populated binding or throws NullPointerException naming the first id it could not find. No
 * instance ever has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.StarsView;
import com.solvilio.user.ui.customViews.lines.LineImageAndText3;

import com.solvilio.user.R;

public final class ReviewDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LineImageAndText3 phoneRow;

  @NonNull
  public final LineImageAndText3 addressRow;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final StarsView starsView;

  private ReviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView nameText, @NonNull Button callButton,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout photoLayout,
      @NonNull LinearLayout infoLayout, @NonNull TextView ratingText,
      @NonNull LinearLayout commentsLayout, @NonNull TextView dateText,
      @NonNull LineImageAndText3 phoneRow, @NonNull LineImageAndText3 addressRow,
      @NonNull LinearLayout hoursLayout, @NonNull TextView hoursText,
      @NonNull TextView priceText, @NonNull LinearLayout reviewsLayout,
      @NonNull TextView reviewCount, @NonNull StarsView starsView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.callButton = callButton;
    this.avatarImage = avatarImage;
    this.photoLayout = photoLayout;
    this.infoLayout = infoLayout;
    this.ratingText = ratingText;
    this.commentsLayout = commentsLayout;
    this.dateText = dateText;
    this.phoneRow = phoneRow;
    this.addressRow = addressRow;
    this.hoursLayout = hoursLayout;
    this.hoursText = hoursText;
    this.priceText = priceText;
    this.reviewsLayout = reviewsLayout;
    this.reviewCount = reviewCount;
    this.starsView = starsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent. Attaching must stay false,
    // since a true flag would make the three-argument form call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while it still uses parent to build layout params.
    // Attachment happens below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.screen_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup runs in declaration order and the first null exits the block, so later ids are
      // never searched. For example, if nameText and starsView are both absent, the message names
      // nameText only.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // ratingText is read from R.id.headerText, so a failure here reports headerText rather than
      // a rating id.
      id = R.id.headerText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // phoneRow comes from R.id.itemOne; addressRow below uses an id of its own name.
      id = R.id.itemOne;
      LineImageAndText3 phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.addressRow;
      LineImageAndText3 addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reviewsLayout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.starsView;
      StarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seventeen lookups succeed. A missing child is
      // therefore reported as NullPointerException before a wrongly typed root can throw
      // ClassCastException.
      return new ReviewDetailBinding((RelativeLayout) rootView, headerLayout, nameText, callButton,
          avatarImage, photoLayout, infoLayout, ratingText, commentsLayout, dateText, phoneRow,
          addressRow, hoursLayout, hoursText, priceText, reviewsLayout, reviewCount, starsView);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/entry name, for example ending in id/dateText when the date lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
