/*
 * Gives typed access to an order details layout whose root is a LinearLayout: a title, an action
 * button, an icon, status and price texts, a primary image and a details container. inflate builds
 * the tree and passes the root to bind. bind searches for the seven children in a fixed order and
 * returns the holder only if all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id that came back null.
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
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id message, not under an id named after this field.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView primaryImage;

    /**
     * The last child looked up, so it is named in the error only when the six before it exist.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    private OrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull Button actionButton, @NonNull ImageView icon, @NonNull TextView orderStatus,
            @NonNull TextView price, @NonNull ImageView primaryImage,
            @NonNull LinearLayout detailsLayout) {
        this.rootView = rootView;
        this.title = title;
        this.actionButton = actionButton;
        this.icon = icon;
        this.orderStatus = orderStatus;
        this.price = price;
        this.primaryImage = primaryImage;
        this.detailsLayout = detailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent contributes only layout parameters. Attaching is
        // left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // Order matters for the error: if message and price are both absent, the message names
            // message, because the check stops at the first null.
            id = IdRes.message;
            // A view under this id with another type raises ClassCastException here rather than
            // the missing-id error.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdRes.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdRes.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdRes.orderStatus;
            TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = IdRes.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = IdRes.primaryImage;
            ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = IdRes.detailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            // Casting the root last means a root of the wrong type is reported only after all
            // seven children were found.
            return new OrderDetailsBinding((LinearLayout) rootView, title, actionButton, icon,
                    orderStatus, price, primaryImage, detailsLayout);
        }
        // getResourceName yields the package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
