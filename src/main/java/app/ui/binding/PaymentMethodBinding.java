/*
 * Wraps an already inflated FrameLayout whose single required child is a payment method item view.
 * bind is the only way to create the binding, as this class offers no inflate.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;

public final class PaymentMethodBinding implements ViewBinding {
     public final com.solvilio.user.ui.customViews.customProListViews.PaymentMethodItemView paymentMethod;
     private final android.widget.FrameLayout root;

      private PaymentMethodBinding(android.widget.FrameLayout rootView, com.solvilio.user.ui.customViews.customProListViews.PaymentMethodItemView paymentMethod) {
this.root = rootView;
this.paymentMethod = paymentMethod;
}

    @Override
     public android.widget.FrameLayout getRoot() {
    return root;
}

      public static PaymentMethodBinding bind(android.view.View rootView) {
// With one lookup there is no labeled block: the id is already known, so the error is raised
// directly when the child is absent.
int id = IdRes.payment_method;
com.solvilio.user.ui.customViews.customProListViews.PaymentMethodItemView paymentMethod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (paymentMethod == null) {
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
return new PaymentMethodBinding((android.widget.FrameLayout) rootView, paymentMethod);
}

}
