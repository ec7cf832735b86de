/*
 * Holds typed references to the views of screen_review under a RelativeLayout root. These are an
 * action button, title, icon, photo area, footer, five LineImageAndText3 items, three labels, a
 * list layout, a ScrollView, summary text and a ProProfileReview. Callers get an instance from
 * inflate, which inflates the layout and defers to bind, or by calling bind on an existing view.
 * bind performs seventeen lookups in a fixed order and throws NullPointerException naming the
 * first id it cannot find, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.ProProfileReview;
import com.solvilio.user.ui.customViews.lines.LineImageAndText3;

import com.solvilio.user.R;

public final class ReviewScreenBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LineImageAndText3 itemOne;

  @NonNull
  public final LineImageAndText3 itemTwo;

  @NonNull
  public final LineImageAndText3 itemThree;

  @NonNull
  public final LineImageAndText3 itemFour;

  @NonNull
  public final LineImageAndText3 itemFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ProProfileReview reviewView;

  private ReviewScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull LineImageAndText3 itemOne, @NonNull LineImageAndText3 itemTwo,
      @NonNull LineImageAndText3 itemThree, @NonNull LineImageAndText3 itemFour,
      @NonNull LineImageAndText3 itemFive, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull LinearLayout listLayout,
      @NonNull ScrollView scrollView, @NonNull TextView summaryText,
      @NonNull ProProfileReview reviewView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.summaryText = summaryText;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which avoids the addView call that would fail on a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only borrows parent for layout params. Attachment is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these blocks sets which id is reported. For example, if itemTwo and
      // reviewView are both absent, the block exits at itemTwo and reviewView is never searched.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // iconImage is filled from R.id.avatarImage, so a failure here reports avatarImage.
      id = R.id.avatarImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is read from R.id.photoLayout; the field name and the id reported in errors
      // differ.
      id = R.id.photoLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.itemOne;
      LineImageAndText3 itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      LineImageAndText3 itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.itemThree;
      LineImageAndText3 itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.itemFour;
      LineImageAndText3 itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.itemFive;
      LineImageAndText3 itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      // labelOne, labelTwo and labelThree come from R.id.infoText, R.id.hoursText and
      // R.id.priceText respectively. Those id names, not the field names, are what the message
      // shows.
      id = R.id.infoText;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.reviewView;
      ProProfileReview reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a missing child is reported before a
      // wrongly typed root throws ClassCastException.
      return new ReviewScreenBinding((RelativeLayout) rootView, actionButton, titleText, iconImage,
          contentLayout, footerLayout, itemOne, itemTwo, itemThree, itemFour, itemFive, labelOne,
          labelTwo, labelThree, listLayout, scrollView, summaryText, reviewView);
    }
    // Only reached via break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
