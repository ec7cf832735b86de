/*
 * Binds the buttonBar layout, a LinearLayout root with a single required action button that bind
 * finds once and keeps in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ButtonBarBinding implements ViewBinding {

    private final LinearLayout root;

    public final Button actionButton;

    private ButtonBarBinding(
            LinearLayout root,
            Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    public static ButtonBarBinding bind(View view) {
        // With only one child to find there is no labeled block; a failed lookup goes straight to
        // the exception, which names actionButton's resource.
        int id = IdRes.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ButtonBarBinding((LinearLayout) view, actionButton);
    }

    public static ButtonBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.buttonBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
