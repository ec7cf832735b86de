/*
 * Binds the scrollableDetail layout, a FrameLayout root with a header, name text, avatar, divider,
 * ScrollableTextView description, rating text, footer and badge. bind casts the root, then looks
 * up the eight children in order and throws on the first missing one, naming its resource. The
 * root is stored both as root and as frame, so the two always refer to one view. inflate creates
 * the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.ScrollableTextView;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ScrollableDetailBinding implements ViewBinding {

    private final FrameLayout root;

    public final FrameLayout frame;

    public final RelativeLayout header;

    public final TextView nameText;

    public final ImageView avatar;

    public final View divider;

    public final ScrollableTextView description;

    public final TextView ratingText;

    public final LinearLayout footer;

    public final ImageView badge;

    private ScrollableDetailBinding(
            FrameLayout frame,
            FrameLayout frameDup,
            RelativeLayout header,
            TextView nameText,
            ImageView avatar,
            View divider,
            ScrollableTextView description,
            TextView ratingText,
            LinearLayout footer,
            ImageView badge) {
        this.root = frame;
        this.frame = frameDup;
        this.header = header;
        this.nameText = nameText;
        this.avatar = avatar;
        this.divider = divider;
        this.description = description;
        this.ratingText = ratingText;
        this.footer = footer;
        this.badge = badge;
    }

    public static ScrollableDetailBinding bind(View view) {
        // Cast first, so a view that is not a FrameLayout throws ClassCastException before any
        // child is searched.
        FrameLayout frame = (FrameLayout) view;

        // Every break follows an assignment, so id is definitely assigned at the throw and names
        // the missing child.
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.header;
            RelativeLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = IdRes.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = IdRes.avatar;
            ImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar == null) {
                break missingId;
            }

            id = IdRes.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            // description must be a ScrollableTextView; the typed lookup throws ClassCastException
            // for a plain TextView with this id.
            id = IdRes.description;
            ScrollableTextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            // Reads IdRes.reviewText, the same id that ProfileCardBinding2 stores as reviewText;
            // here the view is kept as ratingText.
            id = IdRes.reviewText;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            id = IdRes.footer;
            LinearLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }

            id = IdRes.badge;
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) {
                break missingId;
            }

            // frame is passed for both root and frame, matching the two-frame constructor.
            return new ScrollableDetailBinding(frame, frame, header, nameText, avatar, divider,
                    description, ratingText, footer, badge);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ScrollableDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed to the inflater for layout params, but whether the view is attached
        // depends on attachToParent alone.
        View root = inflater.inflate(ResourceIdsPrimary.scrollableDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
