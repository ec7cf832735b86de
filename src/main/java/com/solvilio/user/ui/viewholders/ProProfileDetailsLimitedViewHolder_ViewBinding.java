package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.ProProfileDetailsRow;

import el.habayit.ltd.pro.R;

public class ProProfileDetailsLimitedViewHolder_ViewBinding implements Unbinder {
    public ProProfileDetailsLimitedViewHolder_ViewBinding(ProProfileDetailsLimitedViewHolder target, View source) {
        ProProfileDetailsRow row = Utils.findRequiredViewAsType(source, R.id.view, "field 'row'", ProProfileDetailsRow.class);
        // The holder has no field to receive the row, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
        // There is no target field to clear, so unbinding is not supported and always throws.
        throw new UnsupportedOperationException();
    }
}
