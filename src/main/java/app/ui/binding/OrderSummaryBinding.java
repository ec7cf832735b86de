/*
 * Binds an order summary layout whose root is a RelativeLayout: a badge, date, details, summary
 * and title texts, a buttons container, an inner LinearLayout and an image frame. inflate builds
 * the tree and passes its root to bind. bind finds the eight children by id in order and either
 * returns the holder or throws a NullPointerException naming the first absent id. Several fields
 * are found under ids whose names differ from the field names, so the pairing in bind decides
 * which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id header, and typed as a FrameLayout.
     */
    @NonNull
    public final FrameLayout badge;

    @NonNull
    public final TextView orderDate;

    @NonNull
    public final TextView orderDetails;

    @NonNull
    public final FrameLayout buttons;

    /**
     * Found under the id innerLayout.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * A FrameLayout found under the id bodyLayout, not an image view.
     */
    @NonNull
    public final FrameLayout image;

    @NonNull
    public final TextView orderSummary;

    @NonNull
    public final TextView orderTitle;

    private OrderSummaryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout badge,
            @NonNull TextView orderDate, @NonNull TextView orderDetails,
            @NonNull FrameLayout buttons, @NonNull LinearLayout layout,
            @NonNull FrameLayout image, @NonNull TextView orderSummary,
            @NonNull TextView orderTitle) {
        this.rootView = rootView;
        this.badge = badge;
        this.orderDate = orderDate;
        this.orderDetails = orderDetails;
        this.buttons = buttons;
        this.layout = layout;
        this.image = image;
        this.orderSummary = orderSummary;
        this.orderTitle = orderTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, because attachToRoot is false.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutRes.order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderSummaryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // header is checked first, so a layout missing both it and orderTitle reports header.
            id = IdRes.header;
            FrameLayout badge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = IdRes.orderDate;
            TextView orderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = IdRes.orderDetails;
            TextView orderDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = IdRes.buttons;
            FrameLayout buttons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = IdRes.innerLayout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = IdRes.bodyLayout;
            // The cast to FrameLayout throws ClassCastException if the view with id bodyLayout is
            // of another type.
            FrameLayout image = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.orderSummary;
            TextView orderSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderSummary == null) {
                break missingId;
            }

            id = IdRes.orderTitle;
            TextView orderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups, so a root that is not a
            // RelativeLayout shows up only when every child exists.
            return new OrderSummaryBinding((RelativeLayout) rootView, badge, orderDate,
                    orderDetails, buttons, layout, image, orderSummary, orderTitle);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
