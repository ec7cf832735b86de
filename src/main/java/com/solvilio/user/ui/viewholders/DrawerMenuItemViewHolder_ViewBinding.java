/*
 * Connects the row field of a DrawerMenuItemViewHolder through Utils.c, using the source view and
 * R.id.view, and disconnects it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.DrawerMenuItemView;

import el.habayit.ltd.pro.R;

public class DrawerMenuItemViewHolder_ViewBinding implements Unbinder {
    private DrawerMenuItemViewHolder target;

    public DrawerMenuItemViewHolder_ViewBinding(DrawerMenuItemViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", DrawerMenuItemView.class);
    }

    @Override
    public void unbind() {
        DrawerMenuItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, every later unbind fails at the check above with
        // IllegalStateException.
        this.target = null;

        target.row = null;
    }
}
