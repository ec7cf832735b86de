/*
 * Gives typed access to a ConstraintLayout row that holds two images and a caption. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form inflates
 * ResourceIdsPrimary.image_text_row_2 and can add it to a parent, and both forms end in bind. bind
 * looks up the start image, the end image and then the caption, and fails on the first one
 * missing.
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
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final TextView captionText;

    private ImageTextRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView startImage,
            @NonNull ImageView endImage, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.startImage = startImage;
        this.endImage = endImage;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, so
        // the container it is later added to decides its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root and not the parent. When
        // attaching is requested, the view is added afterwards.
        View root = inflater.inflate(ResourceIdsPrimary.image_text_row_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.startImage;
            ImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = IdRes.endImage;
            ImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = IdRes.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and any other type throws ClassCastException
            // here.
            return new ImageTextRowBinding2((ConstraintLayout) rootView, startImage, endImage, captionText);
        }
        // For example, if startImage and endImage are found but captionText is not, id was last
        // set to IdRes.captionText and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
