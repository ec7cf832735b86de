/*
 * Binds a small header whose root is a RelativeLayout, with an image and a title. inflate builds
 * it and passes the root to bind. bind looks up the image and the title by id and reuses the root
 * itself as the layout field. A missing child ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id headerImage.
     */
    @NonNull
    public final ImageView avatar;

    /**
     * The root view itself, the same instance getRoot() returns.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView title;

    private RelativeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull RelativeLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.relative_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.headerImage;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The root is cast between the two lookups, so a root of another type is reported only
            // when headerImage exists.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = IdRes.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // layout is passed twice, once as the root and once as the layout field.
            return new RelativeHeaderBinding(layout, avatar, layout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
