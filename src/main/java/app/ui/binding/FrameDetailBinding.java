/*
 * Binds the frameDetail layout, a FrameLayout root with a header, image, body, divider, badge and
 * caption. bind casts the root first, then looks up the six children in order. The first missing
 * one ends the lookups with a NullPointerException that names it. The root is stored twice, as
 * root and as frame, so both always hold the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class FrameDetailBinding implements ViewBinding {

    private final FrameLayout root;

    public final FrameLayout frame;

    public final RelativeLayout header;

    public final ImageView image;

    public final RelativeLayout body;

    public final View divider;

    public final ImageView badge;

    public final TextView caption;

    /**
     * bind passes the same object for both frame parameters; the first becomes root and the second
     * the public frame field.
     */
    private FrameDetailBinding(
            FrameLayout frame,
            FrameLayout frameDup,
            RelativeLayout header,
            ImageView image,
            RelativeLayout body,
            View divider,
            ImageView badge,
            TextView caption) {
        this.root = frame;
        this.frame = frameDup;
        this.header = header;
        this.image = image;
        this.body = body;
        this.divider = divider;
        this.badge = badge;
        this.caption = caption;
    }

    public static FrameDetailBinding bind(View view) {
        // Because this cast comes before any lookup, a root that is not a FrameLayout throws
        // ClassCastException even if every child is present.
        FrameLayout frame = (FrameLayout) view;

        // Starts unassigned. The throw below may read it only because every break follows an
        // assignment, which makes it definitely assigned there.
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.header;
            RelativeLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = IdRes.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.body;
            RelativeLayout body = ViewBindings.findChildViewById(view, id);
            if (body == null) {
                break missingId;
            }

            id = IdRes.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.badge;
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) {
                break missingId;
            }

            id = IdRes.caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) {
                break missingId;
            }

            return new FrameDetailBinding(frame, frame, header, image, body, divider, badge, caption);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static FrameDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the inflated
        // FrameLayout as the returned root in both cases.
        View root = inflater.inflate(ResourceIdsPrimary.frameDetail, parent, false);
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
