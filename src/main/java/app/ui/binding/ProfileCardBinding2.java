/*
 * bind casts the given view to FrameLayout, then finds eight children in a fixed order: header,
 * name, avatar, divider, rating, review, footer, badge. The first missing child ends the search
 * with a NullPointerException carrying that child's resource name. When all are present, the
 * single FrameLayout is handed to the constructor twice. inflate only creates the layout,
 * optionally attaches it, and delegates to bind.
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

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * Binds the profileCardLine layout: header, name, avatar, divider, rating and review texts, footer and
 * badge inside a FrameLayout root, which is exposed as both root and frame.
 */
public final class ProfileCardBinding2 implements ViewBinding {

    private final FrameLayout root;

    public final FrameLayout frame;

    public final RelativeLayout header;

    public final TextView nameText;

    public final ImageView avatar;

    public final View divider;

    public final TextView ratingText;

    public final TextView reviewText;

    public final LinearLayout footer;

    public final ImageView badge;

    /**
     * When called from bind, frame and frameDup are the same object; the first backs getRoot and
     * the second the public frame field.
     */
    private ProfileCardBinding2(
            FrameLayout frame,
            FrameLayout frameDup,
            RelativeLayout header,
            TextView nameText,
            ImageView avatar,
            View divider,
            TextView ratingText,
            TextView reviewText,
            LinearLayout footer,
            ImageView badge) {
        this.root = frame;
        this.frame = frameDup;
        this.header = header;
        this.nameText = nameText;
        this.avatar = avatar;
        this.divider = divider;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.footer = footer;
        this.badge = badge;
    }

    public static ProfileCardBinding2 bind(View view) {
        // This cast comes before the lookups, so a wrong root type throws ClassCastException even
        // when every child exists.
        FrameLayout frame = (FrameLayout) view;

        // Assigned before each break, which lets the throw below read it. For example, with header
        // and nameText present but avatar absent, the message names avatar.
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

            id = IdRes.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            id = IdRes.reviewText;
            TextView reviewText = ViewBindings.findChildViewById(view, id);
            if (reviewText == null) {
                break missingId;
            }

            id = IdRes.footer;
            // footer is typed LinearLayout here, so a footer child of another view class fails
            // this assignment with ClassCastException.
            LinearLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }

            id = IdRes.badge;
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) {
                break missingId;
            }

            return new ProfileCardBinding2(frame, frame, header, nameText, avatar, divider, ratingText,
                    reviewText, footer, badge);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent but attachToRoot false, so the returned view is the layout
        // root itself. It is added to parent only when attachToParent is true.
        View root = inflater.inflate(ResourceIdsPrimary.profileCardLine, parent, false);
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
