/*
 * Binds the scroll_form layout, whose root is a ScrollView, to twenty-six public fields: text
 * labels, five Groups, a Guideline, three BackpressEditText inputs, an ImageView, divider Views
 * and several layouts. Both inflate overloads lead to bind. bind looks up each child by id in
 * declaration order and stops at the first null, throwing a NullPointerException that names that
 * id. The root is exposed twice, through getRoot and through the scrollContainer field, which hold
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.solvilio.user.utils.BackpressEditText;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionsLabel;

  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final Group detailsGroup;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and getRoot return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final BackpressEditText emailInput;

  @NonNull
  public final BackpressEditText nameInput;

  @NonNull
  public final BackpressEditText phoneInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Group headerGroup;

  /**
   * Declared as plain View, so any view class under this id is accepted without a type-specific
   * cast; the same holds for both dividers below.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView rateView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView headerTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Group titleGroup;

  /**
   * Private, so instances come only from bind, which ensures every argument was found non-null
   * before the constructor runs.
   */
  private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull TextView actionsLabel,
      @NonNull Group actionsGroup, @NonNull TextView detailsLabel, @NonNull Group detailsGroup,
      @NonNull ScrollView scrollContainer, @NonNull BackpressEditText emailInput,
      @NonNull BackpressEditText nameInput, @NonNull BackpressEditText phoneInput,
      @NonNull Guideline guideline, @NonNull ImageView avatarView, @NonNull TextView nameLabel,
      @NonNull ConstraintLayout headerLayout, @NonNull Group headerGroup,
      @NonNull View dividerView, @NonNull TextView rateView, @NonNull LinearLayout actionsLayout,
      @NonNull Group buttonsGroup, @NonNull View bottomDivider, @NonNull View footerDivider,
      @NonNull TextView subtitleView, @NonNull TextView headerTitleView,
      @NonNull TextView titleView, @NonNull TextView summaryView,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull Group titleGroup) {
    this.rootView = rootView;
    this.actionsLabel = actionsLabel;
    this.actionsGroup = actionsGroup;
    this.detailsLabel = detailsLabel;
    this.detailsGroup = detailsGroup;
    this.scrollContainer = scrollContainer;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.guideline = guideline;
    this.avatarView = avatarView;
    this.nameLabel = nameLabel;
    this.headerLayout = headerLayout;
    this.headerGroup = headerGroup;
    this.dividerView = dividerView;
    this.rateView = rateView;
    this.actionsLayout = actionsLayout;
    this.buttonsGroup = buttonsGroup;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
    this.subtitleView = subtitleView;
    this.headerTitleView = headerTitleView;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.footerLayout = footerLayout;
    this.buttonsLayout = buttonsLayout;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   * Because attachToParent is false, the null parent never reaches addView.
   */
  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the inflater uses parent only to build
    // layout params for the root.
    View root = inflater.inflate(ResourceIdsPrimary.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Twenty-five id lookups run in this block, from actionsLabel to titleGroup. The first null
    // among them decides which id the exception reports.
    missingId: {
      id = IdRes.actionsLabel;
      TextView actionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionsLabel == null) {
        break missingId;
      }

      // This is the first of five Group lookups. Each Group is found by its own id and
      // null-checked like any other child.
      id = IdRes.actionsGroup;
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = IdRes.detailsLabel;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = IdRes.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      // The cast sits between detailsGroup and emailInput. A root that is not a ScrollView
      // therefore throws ClassCastException after four lookups have succeeded and before any input
      // field is checked.
      ScrollView scrollContainer = (ScrollView) rootView;

      // The three inputs are looked up email, name, phone; if name and phone are both absent, the
      // error names nameInput.
      id = IdRes.emailInput;
      BackpressEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = IdRes.nameInput;
      BackpressEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = IdRes.phoneInput;
      BackpressEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = IdRes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = IdRes.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = IdRes.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.headerGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = IdRes.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes.rateView;
      TextView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // actionsLayout and buttonsLayout are LinearLayouts, while headerLayout and footerLayout are
      // ConstraintLayouts; the type each lookup is assigned to decides the cast.
      id = IdRes.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = IdRes.buttonsGroup;
      Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = IdRes.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = IdRes.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Subtitle and title use form-prefixed ids, while headerTitleView uses its own id, so these
      // are three separate lookups.
      id = IdRes.formSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.headerTitleView;
      TextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = IdRes.formTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.summaryView;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = IdRes.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = IdRes.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = IdRes.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through scrollContainer, as a
      // separate field, so both fields point at one ScrollView.
      return new ScrollFormBinding2((ScrollView) rootView, actionsLabel, actionsGroup,
          detailsLabel, detailsGroup, scrollContainer, emailInput, nameInput, phoneInput,
          guideline, avatarView, nameLabel, headerLayout, headerGroup, dividerView, rateView,
          actionsLayout, buttonsGroup, bottomDivider, footerDivider, subtitleView,
          headerTitleView, titleView, summaryView, footerLayout, buttonsLayout, titleGroup);
    }
    // Reached only through a break, with id still set to the constant whose lookup returned null.
    // For example, if only footerLayout is absent, twenty-two lookups succeed and the message
    // names footerLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
