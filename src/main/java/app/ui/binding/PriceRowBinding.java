/*
 * Binds the price_row layout under a LinearLayout root: a label, a button, an amount and a note.
 * inflate creates the tree and passes it to bind, which checks the four ids in order and throws
 * for the first one absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class PriceRowBinding implements ViewBinding {
     public final android.widget.TextView amount;
     public final android.widget.Button button;
     public final android.widget.TextView label;
     public final android.widget.TextView note;
     private final android.widget.LinearLayout root;

      private PriceRowBinding(android.widget.LinearLayout rootView, android.widget.TextView label, android.widget.Button button, android.widget.TextView amount, android.widget.TextView note) {
this.root = rootView;
this.label = label;
this.button = button;
this.amount = amount;
this.note = note;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static PriceRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.price_row, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static PriceRowBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
// Here row_primary must be a Button and row_secondary a TextView, the reverse of TitleRowBinding.
// Each layout must match its own binding's types, or the assignment throws ClassCastException.
id = IdRes.row_title;
android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (label == null) {
break missingId;
}
id = IdRes.row_primary;
android.widget.Button button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (button == null) {
break missingId;
}
id = IdRes.row_secondary;
android.widget.TextView amount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (amount == null) {
break missingId;
}
id = IdRes.row_note;
android.widget.TextView note = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (note == null) {
break missingId;
}

// All four children were found, so the only remaining failure is a root that is not a
// LinearLayout.
return new PriceRowBinding((android.widget.LinearLayout) rootView, label, button, amount, note);
}
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
