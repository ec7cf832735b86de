/*
 * Binds the text_row layout, a LinearLayout root with one required TextView. inflate creates the
 * tree, and bind finds the text and builds the holder.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class TextRowBinding implements ViewBinding {
     public final android.widget.TextView label;
     private final android.widget.LinearLayout root;

      private TextRowBinding(android.widget.LinearLayout rootView, android.widget.TextView label) {
this.root = rootView;
this.label = label;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static TextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.text_row, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static TextRowBinding bind(android.view.View rootView) {
// row_primary is read as a TextView here and in ButtonRowBinding2, but as a Button in
// PriceRowBinding, so each layout must hold the type its own binding expects.
int id = IdRes.row_primary;
android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (label == null) {
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
return new TextRowBinding((android.widget.LinearLayout) rootView, label);
}

}
