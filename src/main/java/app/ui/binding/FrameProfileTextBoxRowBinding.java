/*
 * Wraps an already inflated FrameLayout and exposes its custom text-box row child. bind finds that
 * child once by ID and holds it in a final field. No inflate method is provided, so callers pass
 * in a view built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.solvilio.user.ui.customViews.ProProfileTextBoxRow;

import resources.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameProfileTextBoxRowBinding implements ViewBinding {
    private final FrameLayout root;

    public final ProProfileTextBoxRow textBoxRow;

    private FrameProfileTextBoxRowBinding(FrameLayout root, ProProfileTextBoxRow textBoxRow) {
        this.root = root;
        this.textBoxRow = textBoxRow;
    }

    public static FrameProfileTextBoxRowBinding bind(View rootView) {
        int id = IdRes.profile_row;
        // The lookup result is cast to the row type at this assignment, so a different view type
        // under this ID fails with a ClassCastException instead of returning null.
        ProProfileTextBoxRow textBoxRow = ViewBindings.findChildViewById(rootView, id);
        if (textBoxRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FrameProfileTextBoxRowBinding((FrameLayout) rootView, textBoxRow);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
