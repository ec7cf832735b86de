/*
 * Binds screen_search_address to typed fields under a ConstraintLayout root. These are two
 * MaterialButtons, three constraint Groups, a Guideline, title, subtitle and footer texts, a
 * divider, an AVLoadingIndicatorView, a SearchAddressView and a FloatingActionButton. inflate
 * creates the view and delegates to bind, which finds fourteen children in a fixed order and
 * throws NullPointerException naming the first missing id. overlayLayout is not a child lookup but
 * the root itself, so overlayLayout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvilio.user.ui.customViews.mapViews.SearchAddressView;
import com.wang.avi.AVLoadingIndicatorView;

import com.solvilio.user.R;

public final class SearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SearchAddressView addressSearch;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView footerText;

  private SearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull Group groupOne, @NonNull ConstraintLayout contentLayout, @NonNull Group groupTwo,
      @NonNull Guideline guideline, @NonNull TextView titleText,
      @NonNull ConstraintLayout overlayLayout, @NonNull View divider,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull SearchAddressView addressSearch,
      @NonNull Group groupThree, @NonNull TextView subtitleText,
      @NonNull FloatingActionButton addButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.groupOne = groupOne;
    this.contentLayout = contentLayout;
    this.groupTwo = groupTwo;
    this.guideline = guideline;
    this.titleText = titleText;
    this.overlayLayout = overlayLayout;
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.addressSearch = addressSearch;
    this.groupThree = groupThree;
    this.subtitleText = subtitleText;
    this.addButton = addButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the addView path that needs a parent is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent shape the
    // layout params. The manual addView below runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.screen_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if groupTwo and
      // footerText are both absent, the message names groupTwo.
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.groupOne;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.groupTwo;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // titleText is read from R.id.headerText, so that id appears in the message when it is
      // absent.
      id = R.id.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A non-ConstraintLayout root that has
      // the first seven children throws ClassCastException even if divider or later children are
      // also absent.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.addressSearch;
      SearchAddressView addressSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.groupThree;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and overlayLayout refer to one
      // object.
      return new SearchAddressBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          groupOne, contentLayout, groupTwo, guideline, titleText, overlayLayout, divider,
          loadingIndicator, addressSearch, groupThree, subtitleText, addButton, footerText);
    }
    // Reached only by a break; id keeps the lookup that failed, and getResourceName renders it as
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
