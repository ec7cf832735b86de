/*
 * Binds the title_row layout under a LinearLayout root: a title, a subtitle and a button. inflate
 * builds the tree and hands it to bind, which resolves the three ids in a fixed order and throws
 * for the first missing one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class TitleRowBinding implements ViewBinding {
     public final android.widget.Button button;
     public final android.widget.TextView subtitle;
     public final android.widget.TextView title;
     private final android.widget.LinearLayout root;

      private TitleRowBinding(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.TextView subtitle, android.widget.Button button) {
this.root = rootView;
this.title = title;
this.subtitle = subtitle;
this.button = button;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static TitleRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.title_row, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static TitleRowBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
// Lookup order is title, subtitle, button. If row_title is absent, the later two are never
// searched, and id still holds row_title when the error is built.
id = IdRes.row_title;
android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (title == null) {
break missingId;
}
id = IdRes.row_primary;
android.widget.TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (subtitle == null) {
break missingId;
}
id = IdRes.row_secondary;
android.widget.Button button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (button == null) {
break missingId;
}

// The private constructor takes title, subtitle, button, an order different from the field
// declarations, so arguments must follow the parameter list.
return new TitleRowBinding((android.widget.LinearLayout) rootView, title, subtitle, button);
}
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
