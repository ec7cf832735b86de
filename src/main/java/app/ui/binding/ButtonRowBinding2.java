/*
 * Wraps the button_row2 layout: inflate builds the view tree under a LinearLayout root and hands
 * it to bind, which resolves the title, button and subtitle children and stores them in final
 * fields. Callers reach the views through those fields and getRoot, and a layout lacking any of
 * the three ids fails at bind time rather than later.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ButtonRowBinding2 implements ViewBinding {
     public final android.widget.Button button;
     public final android.widget.TextView subtitle;
     public final android.widget.TextView title;
     private final android.widget.LinearLayout root;

      private ButtonRowBinding2(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.Button button, android.widget.TextView subtitle) {
this.root = rootView;
this.title = title;
this.button = button;
this.subtitle = subtitle;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static ButtonRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
// Passing parent with attach false lets the inflater size the root from the parent's layout
// params, while attaching is done separately below, so attachToParent true with a null parent
// fails in addView.
android.view.View root = inflater.inflate(ResourceIdsPrimary.button_row2, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static ButtonRowBinding2 bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
id = IdRes.row_primary;
android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (title == null) {
break missingId;
}
id = IdRes.row_secondary;
android.widget.Button button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (button == null) {
break missingId;
}
id = IdRes.row_subtitle;
android.widget.TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (subtitle == null) {
break missingId;
}

return new ButtonRowBinding2((android.widget.LinearLayout) rootView, title, button, subtitle);
}
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
