/*
 * Assigns the row field of a ProListPaymentMethodsViewHolder through Utils.c, using the source
 * view and R.id.view, and clears it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customProListViews.PaymentMethodItemView;

import el.habayit.ltd.pro.R;

public class ProListPaymentMethodsViewHolder_ViewBinding implements Unbinder {
    private ProListPaymentMethodsViewHolder target;

    public ProListPaymentMethodsViewHolder_ViewBinding(ProListPaymentMethodsViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", PaymentMethodItemView.class);
    }

    @Override
    public void unbind() {
        ProListPaymentMethodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the field, so a repeated unbind fails at the null check with
        // IllegalStateException.
        this.target = null;

        // After this, the holder's row is null, and a later bind call would throw
        // NullPointerException.
        target.row = null;
    }
}
