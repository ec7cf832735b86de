/*
 * Holds typed references to a row layout's message text and action button, so callers look each
 * view up by id once rather than on every use. inflate builds the layout from
 * ResourceIdsPrimary.button_row_3 and passes the new root to bind. bind can also be called on its
 * own with a view that was inflated elsewhere. bind finds messageText first and then actionButton,
 * and if either is absent it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button actionButton;

    private ButtonRowBinding3(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which is what bind
        // needs. A non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(ResourceIdsPrimary.button_row_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = IdRes.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other root type throws ClassCastException
            // at this cast.
            return new ButtonRowBinding3((LinearLayout) rootView, messageText, actionButton);
        }
        // This point is reached only through a break. For example, if messageText is found but
        // actionButton is not, id was last set to IdRes.actionButton and that resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
