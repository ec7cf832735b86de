/*
 * Gives typed access to a FrameLayout row that contains a title, a subtitle and a CustomProImage.
 * There is only the three-argument inflate, so callers always state the parent and whether to
 * attach. inflate builds ResourceIdsPrimary.pro_image_row and forwards the root to bind, which
 * finds the title, the subtitle and the image in that order. bind throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.CustomProImage;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProImageRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CustomProImage proImage;

    private ProImageRowBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull CustomProImage proImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.proImage = proImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the row's own root for bind. The parent, if
        // given, still provides layout params, and attaching is done by hand when requested.
        View root = inflater.inflate(ResourceIdsPrimary.pro_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProImageRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = IdRes.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.proImage;
            CustomProImage proImage = ViewBindings.findChildViewById(rootView, id);
            if (proImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout, and any other root type throws ClassCastException.
            return new ProImageRowBinding((FrameLayout) rootView, titleText, subtitleText, proImage);
        }
        // For example, if titleText and subtitleText are found but no view has IdRes.proImage, id
        // ends as IdRes.proImage and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
