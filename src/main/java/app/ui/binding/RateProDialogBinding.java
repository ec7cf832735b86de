/*
 * Binds a FrameLayout that holds two rating dialog views, a RateProDialogGeneric and a
 * RateProDialogWelcome, both of which must exist. inflate builds
 * ResourceIdsPrimary.rate_pro_dialog, optionally adds it to a parent, and passes the root to bind.
 * bind looks up the generic dialog first and the welcome dialog second. If either is absent, bind
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogGeneric;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogWelcome;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateProDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RateProDialogGeneric genericDialog;

    @NonNull
    public final RateProDialogWelcome welcomeDialog;

    private RateProDialogBinding(@NonNull FrameLayout rootView,
            @NonNull RateProDialogGeneric genericDialog,
            @NonNull RateProDialogWelcome welcomeDialog) {
        this.rootView = rootView;
        this.genericDialog = genericDialog;
        this.welcomeDialog = welcomeDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateProDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the dialog layout root and not the parent.
        // When attachToParent is true, the view is added afterwards.
        View root = inflater.inflate(ResourceIdsPrimary.rate_pro_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateProDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.genericDialog;
            RateProDialogGeneric genericDialog = ViewBindings.findChildViewById(rootView, id);
            if (genericDialog == null) {
                break missingId;
            }

            id = IdRes.welcomeDialog;
            RateProDialogWelcome welcomeDialog = ViewBindings.findChildViewById(rootView, id);
            if (welcomeDialog == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new RateProDialogBinding((FrameLayout) rootView, genericDialog, welcomeDialog);
        }
        // For example, if genericDialog is found but welcomeDialog is not, id was last set to
        // IdRes.welcomeDialog and that name appears in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
