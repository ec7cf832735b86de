/*
 * Wires a BaseMenuActivity to its layout. Required views are found by id and cast into the
 * activity's fields, and clicks on btnMenuContainer and ivLogo are forwarded through debounced
 * listeners to onMenuClick and onLogoClick. BaseMenuActivity.setContentView reaches this class
 * through ButterKnife.bind after inflating activity_base and the screen layout, so each id here
 * must exist in that combined hierarchy or the lookup throws. unbind clears the fields first and
 * then detaches the listeners through the saved views.
 */
package com.solvilio.user.ui.screens.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import el.habayit.ltd.pro.R;

public class BaseMenuActivity_ViewBinding implements Unbinder {
    private BaseMenuActivity target;

    /**
     * The saved views let unbind detach the listeners after the target fields have been cleared.
     */
    private View viewBtnMenuContainer;

    private View viewIvLogo;

    public BaseMenuActivity_ViewBinding(final BaseMenuActivity target, View source) {
        this.target = target;

        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both purposes: the same view becomes the field and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btnMenuContainer, "field 'btnMenuContainer' and method 'onMenuClick'");
        target.btnMenuContainer = Utils.castView(view, R.id.btnMenuContainer, "field 'btnMenuContainer'", FrameLayout.class);
        viewBtnMenuContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick();
            }
        });
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
        target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
        // The field tvQa is bound from the id tvQA; the spellings differ, so renaming either one
        // means updating this line.
        target.tvQa = Utils.findRequiredViewAsType(source, R.id.tvQA, "field 'tvQa'", TextView.class);
        // ivLogo only has a click handler and the activity keeps no field for it, so the view is
        // held here.
        view = Utils.findRequiredView(source, R.id.ivLogo, "method 'onLogoClick'");
        viewIvLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind returns here because target is set to null below.
        if (target == null) {
            return;
        }
        target.drawerLayout = null;
        target.navigationView = null;
        target.rvMenu = null;
        target.flContent = null;
        target.toolbar = null;
        target.btnMenuContainer = null;
        target.btnMenu = null;
        target.tvBadge = null;
        target.tvQa = null;
        target = null;

        viewBtnMenuContainer.setOnClickListener(null);
        viewBtnMenuContainer = null;
        viewIvLogo.setOnClickListener(null);
        viewIvLogo = null;
    }
}
