/*
 * Binds the main screen's LinearLayout root. It holds an included toolbar, a DrawerLayout with a
 * content frame and a NavigationView, a progress bar and a RecyclerView for the drawer. The
 * toolbar is not stored as a view: bind finds its root by id and wraps it in a ToolbarBinding, so
 * callers reach toolbar children through that nested holder. Lookups run in a fixed order, and the
 * first missing id is thrown as a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the view with id toolbar, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final NavigationView navigation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView drawerRecycler;

    private MainDrawerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout content,
            @NonNull NavigationView navigation, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView drawerRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        this.content = content;
        this.navigation = navigation;
        this.progressBar = progressBar;
        this.drawerRecycler = drawerRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, because attachToRoot is false.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutRes.main_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDrawerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the drawer lookups, so any exception ToolbarBinding.bind throws
            // propagates from here and the remaining ids are never checked.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // id changes only after the nested binding succeeded. An exception from inside
            // ToolbarBinding.bind therefore never reaches the missing-id message below.
            id = IdRes.drawerLayout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = IdRes.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = IdRes.navigation;
            NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = IdRes.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.drawerRecycler;
            RecyclerView drawerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (drawerRecycler == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a LinearLayout
            // fails with ClassCastException only when every child was found.
            return new MainDrawerBinding((LinearLayout) rootView, binding_toolbar, drawerLayout,
                    content, navigation, progressBar, drawerRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
