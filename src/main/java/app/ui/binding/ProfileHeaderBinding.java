/*
 * Gives typed access to a profile header whose root is a RelativeLayout: avatar, cover and edit
 * images, name and email texts, a balance text and a balance container. inflate builds the tree
 * and hands the root to bind. bind looks up the seven children by id in a fixed order, stops at
 * the first one not found, and throws a NullPointerException with that id's resource name. When
 * every lookup succeeds, it returns one holder whose fields stay fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * A TextView under the id balance1, separate from the balance container below, which has its
     * own id.
     */
    @NonNull
    public final TextView balance1;

    @NonNull
    public final TextView email;

    /**
     * A FrameLayout under the id balance; it is a container, not the text view balance1.
     */
    @NonNull
    public final FrameLayout balance;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView editProfileBtn;

    private ProfileHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView balance1, @NonNull TextView email, @NonNull FrameLayout balance,
            @NonNull TextView name, @NonNull ImageView cover, @NonNull ImageView editProfileBtn) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.balance1 = balance1;
        this.email = email;
        this.balance = balance;
        this.name = name;
        this.cover = cover;
        this.editProfileBtn = editProfileBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, because attachToRoot is false. addView
        // then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // avatar is checked first and editProfileBtn last, so when several are absent the
            // error names the earliest in this order.
            id = IdRes.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = IdRes.balance1;
            // The cast throws ClassCastException if the view under balance1 is not a TextView,
            // before any later id is checked.
            TextView balance1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balance1 == null) {
                break missingId;
            }

            id = IdRes.email;
            TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = IdRes.balance;
            FrameLayout balance = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = IdRes.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = IdRes.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = IdRes.editProfileBtn;
            ImageView editProfileBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editProfileBtn == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a RelativeLayout fails
            // only when every child was found.
            return new ProfileHeaderBinding((RelativeLayout) rootView, avatar, balance1, email,
                    balance, name, cover, editProfileBtn);
        }
        // getResourceName yields the package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
