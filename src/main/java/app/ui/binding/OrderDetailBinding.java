/*
 * Binds the order-detail layout's LinearLayout root to ten typed children: a button, a
 * NestedScrollView, one scrollable line view and two line views, a web view and four TextViews.
 * The inflate overloads create the layout and give its root to bind, which looks the children up
 * by id in a fixed order and throws a NullPointerException naming the first id whose lookup
 * returns null. Only bind reaches the private constructor, so each field holds a view found under
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.lines.LineImageAndText4;
import com.solvilio.user.ui.customViews.lines.LineImageAndText5Scrollablle;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for the order-detail layout ({@link ResourceIdsPrimary#orderDetail}).
 */
public final class OrderDetailBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button button;
    /**
     * Found under IdRes.scrollableLine.
     */
    public final LineImageAndText5Scrollablle scrollable;
    /**
     * text holds the view with id firstLine and text1 the one with id secondLine; both share the
     * LineImageAndText4 type, so only the id tells them apart.
     */
    public final LineImageAndText4 text;
    public final LineImageAndText4 text1;
    public final TextView title;
    public final WebView webView;
    public final NestedScrollView scrollView;
    public final TextView subtitle;
    public final TextView status;
    public final TextView footer;

    /**
     * No null checks here; non-null values come from bind, which returns only after every lookup
     * succeeded.
     */
    private OrderDetailBinding(LinearLayout root,
                               Button button,
                               LineImageAndText5Scrollablle scrollable,
                               LineImageAndText4 text,
                               LineImageAndText4 text1,
                               TextView title,
                               WebView webView,
                               NestedScrollView scrollView,
                               TextView subtitle,
                               TextView status,
                               TextView footer) {
        this.root = root;
        this.button = button;
        this.scrollable = scrollable;
        this.text = text;
        this.text1 = text1;
        this.title = title;
        this.webView = webView;
        this.scrollView = scrollView;
        this.subtitle = subtitle;
        this.status = status;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // Start from the view we were given (root)
        View content = rootView;

        // Every child is required; the first missing one is reported by its resource name
        int id;
        // Each lookup sets id first, so a break leaves the failed id in place; if detailButton and
        // scrollableLine are found but firstLine is not, the message names firstLine.
        lookup:
        {
            id = IdRes.detailButton;
            Button btn = ViewBindings.findChildViewById(content, id);
            if (btn == null) break lookup;
            id = IdRes.scrollableLine;
            LineImageAndText5Scrollablle listItemScrollbale =
                    ViewBindings.findChildViewById(content, id);
            if (listItemScrollbale == null) break lookup;
            id = IdRes.firstLine;
            LineImageAndText4 listItem4 = ViewBindings.findChildViewById(content, id);
            if (listItem4 == null) break lookup;
            id = IdRes.secondLine;
            LineImageAndText4 listItem42 = ViewBindings.findChildViewById(content, id);
            if (listItem42 == null) break lookup;
            id = IdRes.titleText;
            TextView title = ViewBindings.findChildViewById(content, id);
            if (title == null) break lookup;
            id = IdRes.webView;
            WebView webView = ViewBindings.findChildViewById(content, id);
            if (webView == null) break lookup;
            // Lookups search the whole tree under the root, so the web view and text views may sit
            // inside this scroll view and still be found.
            id = IdRes.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(content, id);
            if (scrollView == null) break lookup;
            id = IdRes.subtitleText;
            TextView subtitle = ViewBindings.findChildViewById(content, id);
            if (subtitle == null) break lookup;
            id = IdRes.statusText;
            TextView status = ViewBindings.findChildViewById(content, id);
            if (status == null) break lookup;
            id = IdRes.footerText;
            TextView footer = ViewBindings.findChildViewById(content, id);
            if (footer == null) break lookup;

            // The root cast requires a LinearLayout; the argument order must match the
            // constructor's, since text and text1 share a type and a swap would still compile.
            return new OrderDetailBinding(
                    (LinearLayout) content,
                    btn,
                    listItemScrollbale,
                    listItem4,
                    listItem42,
                    title,
                    webView,
                    scrollView,
                    subtitle,
                    status,
                    footer
            );
        }
        // Reached only after a break; getResourceName turns the int id back into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout without a parent and binds it. */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach false makes inflate return the new root instead of the parent; a
        // non-null parent still supplies layout params, and addView attaches the view only if
        // asked.
        View v = inflater.inflate(ResourceIdsPrimary.orderDetail, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
