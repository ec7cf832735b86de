/*
 * Binds the row-action layout: a LinearLayout root with a title, a button, a text, an image and a
 * footer. The single inflate overload creates the layout under a required parent and passes its
 * root to bind, which resolves the five children by id in order and throws naming the first id
 * whose lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for {@link ResourceIdsPrimary#rowAction}.
 */
public final class RowActionBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView title;
    public final Button button;
    public final TextView text;
    public final ImageView image;
    public final TextView footer;

    /**
     * Private, so the only way in is bind, after all five views were found.
     */
    private RowActionBinding(@NonNull LinearLayout root,
                             @NonNull TextView title,
                             @NonNull Button button,
                             @NonNull TextView text,
                             @NonNull ImageView image,
                             @NonNull TextView footer) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.text = text;
        this.image = image;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowActionBinding bind(@NonNull View rootView) {
        View content = rootView;

        // Every child is required; the first missing one is reported by its resource name
        int id;
        // id is assigned before each lookup; if actionTitle and actionButton exist but actionText
        // does not, the break leaves id as IdRes.actionText and the message names it.
        lookup:
        {
            id = IdRes.actionTitle;
            TextView title = ViewBindings.findChildViewById(content, id);
            if (title == null) break lookup;
            id = IdRes.actionButton;
            Button button = ViewBindings.findChildViewById(content, id);
            if (button == null) break lookup;
            id = IdRes.actionText;
            TextView text = ViewBindings.findChildViewById(content, id);
            if (text == null) break lookup;
            id = IdRes.actionImage;
            ImageView image = ViewBindings.findChildViewById(content, id);
            if (image == null) break lookup;
            id = IdRes.actionFooter;
            TextView footer = ViewBindings.findChildViewById(content, id);
            if (footer == null) break lookup;

            // The root must be a LinearLayout for this cast to succeed.
            return new RowActionBinding(
                    (LinearLayout) content,
                    title,
                    button,
                    text,
                    image,
                    footer
            );
        }
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static RowActionBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent,
                                           boolean attachToParent) {
        // Attach is false here so inflate returns the new row rather than the parent; the parent
        // supplies layout params, and addView attaches only when attachToParent is true.
        View v = inflater.inflate(ResourceIdsPrimary.rowAction, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
