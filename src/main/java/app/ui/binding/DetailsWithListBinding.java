/*
 * Holds the seven child views of the details_with_list layout under a LinearLayout root: badge,
 * frame, label, a RecyclerView list, a WebView, a caption and an icon. Inflation goes through the
 * three-argument inflate, which delegates to bind for the lookups, and the one-argument overload
 * serves callers with no parent. Each field is final and set once in the private constructor, so a
 * binding either has all seven views or is never created.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class DetailsWithListBinding implements ViewBinding {
     public final android.widget.ImageView badge;
     public final android.widget.TextView caption;
     public final android.widget.FrameLayout frame;
     public final android.widget.ImageView icon;
     public final android.widget.TextView label;
     public final androidx.recyclerview.widget.RecyclerView list;
     private final android.widget.LinearLayout root;
     public final android.webkit.WebView web;

      private DetailsWithListBinding(android.widget.LinearLayout rootView, android.widget.ImageView badge, android.widget.FrameLayout frame, android.widget.TextView label, androidx.recyclerview.widget.RecyclerView list, android.webkit.WebView web, android.widget.TextView caption, android.widget.ImageView icon) {
this.root = rootView;
this.badge = badge;
this.frame = frame;
this.label = label;
this.list = list;
this.web = web;
this.caption = caption;
this.icon = icon;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static DetailsWithListBinding inflate(android.view.LayoutInflater inflater) {
// With a null parent and attach false, the root gets no parent layout params and addView is never
// reached.
return inflate(inflater, null, false);
}

      public static DetailsWithListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.details_with_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static DetailsWithListBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
id = IdRes.badge;
android.widget.ImageView badge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (badge == null) {
break missingId;
}
id = IdRes.frame;
android.widget.FrameLayout frame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (frame == null) {
break missingId;
}
id = IdRes.details_label;
android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (label == null) {
break missingId;
}
id = IdRes.list;
// Each lookup result is assigned to its declared type, so a view that exists under the id but is
// of an unrelated class throws ClassCastException at the assignment instead of producing the
// missing-view error.
androidx.recyclerview.widget.RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (list == null) {
break missingId;
}
id = IdRes.web_view;
android.webkit.WebView web = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (web == null) {
break missingId;
}
id = IdRes.caption;
android.widget.TextView caption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (caption == null) {
break missingId;
}
id = IdRes.icon;
android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (icon == null) {
break missingId;
}

// The root cast requires a LinearLayout at the top of the layout, and it runs only after all seven
// children are found.
return new DetailsWithListBinding((android.widget.LinearLayout) rootView, badge, frame, label, list, web, caption, icon);
}
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
