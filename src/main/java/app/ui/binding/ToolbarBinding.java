/*
 * Binds an already inflated android.widget.Toolbar root to its two ImageViews, a FrameLayout and
 * three TextViews. Only bind is offered. It casts the root to Toolbar first, then finds each child
 * by id in order, leaving the block at the first null so the exception names that id. The root
 * appears both as rootView and as the toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Java ViewBinding implementation.

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;


  /**
   * Same object as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView titleView;

  @NonNull

  public final TextView subtitleView;

  @NonNull
  public final TextView badge;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar, @NonNull ImageView backIcon,
      @NonNull FrameLayout contentLayout, @NonNull ImageView actionIcon,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView badge) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar throws ClassCastException even
      // when every child is present.
      Toolbar toolbar = (Toolbar) rootView;

      // Six lookups follow: back icon, content, action icon, title, subtitle, badge. With only the
      // badge absent, five succeed and the message names the badge id.
      id = IdRes.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Title and subtitle use toolbar-prefixed ids rather than the plain titleView and
      // subtitleView ids used by ProgressFooterBinding.
      id = IdRes.toolbarTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.toolbarSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, toolbar, backIcon, contentLayout, actionIcon,
          titleView, subtitleView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
