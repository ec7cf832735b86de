/*
 * Binds the root_constraint layout, which exposes no child fields: the binding only holds the
 * ConstraintLayout root for getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.ResourceIdsPrimary;

public final class RootConstraintBinding implements ViewBinding {
     private final androidx.constraintlayout.widget.ConstraintLayout root;

      private RootConstraintBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
this.root = rootView;
}

    @Override
     public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
}

      public static RootConstraintBinding inflate(android.view.LayoutInflater inflater) {
return inflate(inflater, null, false);
}

      public static RootConstraintBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.root_constraint, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static RootConstraintBinding bind(android.view.View rootView) {
// With no child lookups there is no missing-id path. The explicit null check gives a named
// NullPointerException, and a root that is not a ConstraintLayout fails at the cast below with
// ClassCastException.
if (rootView == null) {
throw new NullPointerException("rootView");
}

return new RootConstraintBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
}

}
