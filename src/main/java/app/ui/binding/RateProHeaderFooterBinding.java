/*
 * Binds a LinearLayout root holding a RateProDialogFooter and a RateProDialogHeader. inflate
 * creates the layout and hands the root to bind, which looks up the footer first and then the
 * header, throwing with the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogFooter;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for {@link ResourceIdsPrimary#rateProHeaderFooter}.
 */
public final class RateProHeaderFooterBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final RateProDialogFooter footer;
    @NonNull public final RateProDialogHeader header;

    private RateProHeaderFooterBinding(@NonNull LinearLayout root,
                           @NonNull RateProDialogFooter footer,
                           @NonNull RateProDialogHeader header) {
        this.root = root;
        this.footer = footer;
        this.header = header;
    }

    @NonNull
    @Override public LinearLayout getRoot() { return root; }

    /**
     * The parameter named root is the inflated view, not the field; bind is static and builds the
     * instance only after both lookups succeed.
     */
    @NonNull
    public static RateProHeaderFooterBinding bind(@NonNull View root) {
        // Every child is required; the first missing one is reported by its resource name
        int id;
        lookup:
        {
            id = IdRes.rateProFooter;
            // Local names do not match the types: button holds the footer and icon holds the
            // header, and they reach the constructor in that order.
            RateProDialogFooter button = ViewBindings.findChildViewById(root, id);
            if (button == null) break lookup;
            id = IdRes.rateProHeader;
            RateProDialogHeader icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) break lookup;
            return new RateProHeaderFooterBinding((LinearLayout) root, button, icon);
        }
        // id holds rateProFooter if the first lookup failed and rateProHeader if the second did.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static RateProHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Only this three-argument overload exists; attach is forced false so inflate returns the
        // new root for bind.
        View v = inflater.inflate(ResourceIdsPrimary.rateProHeaderFooter, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
