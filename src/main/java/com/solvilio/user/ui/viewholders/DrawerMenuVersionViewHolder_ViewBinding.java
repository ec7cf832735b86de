/*
 * Assigns the row field of a DrawerMenuVersionViewHolder through Utils.c, using the source view
 * and R.id.view, and clears it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.DrawerMenuVersionView;

import el.habayit.ltd.pro.R;

public class DrawerMenuVersionViewHolder_ViewBinding implements Unbinder {
    private DrawerMenuVersionViewHolder target;

    public DrawerMenuVersionViewHolder_ViewBinding(DrawerMenuVersionViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", DrawerMenuVersionView.class);
    }

    @Override
    public void unbind() {
        DrawerMenuVersionViewHolder target = this.target;
        // Because target is nulled on the first unbind, calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, row is null, so a later bind on the holder would throw NullPointerException.
        target.row = null;
    }
}
