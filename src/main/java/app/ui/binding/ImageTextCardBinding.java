/*
 * Wraps a card whose root is a ConstraintLayout, with two images, a dividing view and a text view,
 * in typed fields. inflate builds the card and passes its root to bind. bind casts the root first,
 * then looks up the four children by id. It throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a child, and the same instance that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout imageTextCard;

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewSecond;

    /**
     * Kept as a plain View, so a view of any type under the id line binds without a cast.
     */
    @NonNull
    public final View line;

    /**
     * Found under the id title, despite this field's name.
     */
    @NonNull
    public final TextView textViewSecondImage;

    private ImageTextCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageTextCard, @NonNull ImageView imageViewFirst,
            @NonNull ImageView imageViewSecond, @NonNull View line,
            @NonNull TextView textViewSecondImage) {
        this.rootView = rootView;
        this.imageTextCard = imageTextCard;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.line = line;
        this.textViewSecondImage = textViewSecondImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.image_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // Because the cast comes before any lookup, a root of another type fails with
            // ClassCastException even when every child id is present.
            ConstraintLayout imageTextCard = (ConstraintLayout) rootView;

            id = IdRes.imageViewFirst;
            ImageView imageViewFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewFirst == null) {
                break missingId;
            }

            id = IdRes.imageViewSecond;
            ImageView imageViewSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewSecond == null) {
                break missingId;
            }

            id = IdRes.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Last lookup, so this id is reported only when both images and line were found.
            id = IdRes.title;
            TextView textViewSecondImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSecondImage == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, and both arguments refer to one
            // object.
            return new ImageTextCardBinding((ConstraintLayout) rootView, imageTextCard,
                    imageViewFirst, imageViewSecond, line, textViewSecondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
