/*
 * Binds the rate-pro layout's FrameLayout root to six required children, among them a
 * RateProViewPager and a RateProDialog view. inflate creates the layout and passes its root to
 * bind, which resolves the children in a fixed order and throws on the first id whose lookup
 * returns null, naming it; the private constructor runs only once all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.adapters.RateProViewPager;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialog;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for {@link ResourceIdsPrimary#ratePro}.
 *
 * <p>Includes a container FrameLayout, an image, a progress bar, a text,
 * a {@link RateProViewPager} and a {@link RateProDialog}.
 */
public final class RateProBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * A child FrameLayout with id rateProContainer, separate from the root FrameLayout returned by
     * getRoot.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final ImageView icon;
    @NonNull public final ProgressBar progress;
    @NonNull public final TextView text;
    @NonNull public final RateProViewPager pager;
    @NonNull public final RateProDialog dialog;

    private RateProBinding(@NonNull FrameLayout root,
                          @NonNull FrameLayout container,
                          @NonNull ImageView icon,
                          @NonNull ProgressBar progress,
                          @NonNull TextView text,
                          @NonNull RateProViewPager pager,
                          @NonNull RateProDialog dialog) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.progress = progress;
        this.text = text;
        this.pager = pager;
        this.dialog = dialog;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateProBinding bind(@NonNull View rootView) {
        View content = rootView; // root will be a FrameLayout

        // Every child is required; the first missing one is reported by its resource name
        int id;
        // A break from any null check jumps past the return to the throw; if rateProContainer and
        // rateProIcon are found but rateProProgress is not, id holds IdRes.rateProProgress and the
        // message names it.
        lookup:
        {
            id = IdRes.rateProContainer;
            FrameLayout container = ViewBindings.findChildViewById(content, id);
            if (container == null) break lookup;
            id = IdRes.rateProIcon;
            ImageView icon = ViewBindings.findChildViewById(content, id);
            if (icon == null) break lookup;
            id = IdRes.rateProProgress;
            ProgressBar progress = ViewBindings.findChildViewById(content, id);
            if (progress == null) break lookup;
            id = IdRes.rateProText;
            TextView text = ViewBindings.findChildViewById(content, id);
            if (text == null) break lookup;
            id = IdRes.rateProPager;
            RateProViewPager pager = ViewBindings.findChildViewById(content, id);
            if (pager == null) break lookup;
            // The dialog is a view found like the others, so it must be present in this view tree
            // under rateProDialog.
            id = IdRes.rateProDialog;
            RateProDialog dialog = ViewBindings.findChildViewById(content, id);
            if (dialog == null) break lookup;

            // Casting requires the root to be a FrameLayout; otherwise a ClassCastException
            // follows even though every child was found.
            return new RateProBinding(
                    (FrameLayout) content,
                    container,
                    icon,
                    progress,
                    text,
                    pager,
                    dialog
            );
        }
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout without a parent and binds it. */
    @NonNull
    public static RateProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static RateProBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable android.view.ViewGroup parent,
                                         boolean attachToParent) {
        // Attach is passed as false so inflate returns the new root, which bind needs; a non-null
        // parent still supplies layout params, and addView attaches only when asked.
        View v = inflater.inflate(ResourceIdsPrimary.ratePro, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
