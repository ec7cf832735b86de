/*
 * Binds the imageText layout, a ConstraintLayout root with an icon and a label. The root is
 * exposed both through getRoot and as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ImageTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Set from the same cast view as root, so changes made through container apply to the root.
     */
    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView label;

    private ImageTextBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            ImageView icon,
            TextView label) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public static ImageTextBinding bind(View view) {
        // Cast first, so a root that is not a ConstraintLayout fails before either child is
        // searched.
        ConstraintLayout container = (ConstraintLayout) view;

        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.itemIcon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when the icon was found; a missing label leaves id at itemLabel for the
            // message.
            id = IdRes.itemLabel;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            // container is passed for both root and container.
            return new ImageTextBinding(container, container, icon, label);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.imageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
