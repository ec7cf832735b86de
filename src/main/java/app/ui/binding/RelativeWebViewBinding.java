/*
 * Binds a RelativeLayout root containing a WebView, an inner RelativeLayout and a title. bind
 * looks these up in that order and throws a NullPointerException naming the first missing ID. The
 * two inflate overloads build the relative_web_view layout and end in bind. contentLayout is a
 * child found by its own ID, distinct from root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeWebViewBinding implements ViewBinding {
    private final RelativeLayout root;

    public final RelativeLayout contentLayout;

    public final TextView titleView;

    public final WebView webView;

    private RelativeWebViewBinding(RelativeLayout root, WebView webView, RelativeLayout contentLayout, TextView titleView) {
        this.root = root;
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public static RelativeWebViewBinding bind(View view) {
        // As in the other bindings, id is reused so the shared throw names whichever lookup
        // returned null, for example web_title when both the web view and the content layout
        // exist.
        int id = IdRes.web_view;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView != null) {
            id = IdRes.web_content;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = IdRes.web_title;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    return new RelativeWebViewBinding((RelativeLayout) view, webView, contentLayout, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RelativeWebViewBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the root gets no parent-generated layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static RelativeWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ResourceIdsPrimary.relative_web_view, viewGroup, false);
        if (attachToParent) {
            // The root is added to viewGroup only after inflation, so bind receives the root
            // rather than viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
