/*
 * Binds the imageStrip layout, a LinearLayout root holding five ImageViews referenced by position
 * from first to fifth. bind looks them up in that same order and, on the first missing one, throws
 * with that id's resource name. inflate builds the layout and passes the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ImageStripBinding implements ViewBinding {

    private final LinearLayout root;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    private ImageStripBinding(
            LinearLayout root,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            ImageView fifthImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }

    public static ImageStripBinding bind(View view) {
        // If firstImage and secondImage exist but thirdImage does not, id still equals
        // IdRes.thirdImage when the block is left, so the message names thirdImage.
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(view, id);
            if (firstImage == null) {
                break missingId;
            }

            id = IdRes.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage == null) {
                break missingId;
            }

            id = IdRes.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(view, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = IdRes.fourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(view, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = IdRes.fifthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(view, id);
            if (fifthImage == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast comes last, so a missing
            // image is reported before any wrong root type.
            return new ImageStripBinding((LinearLayout) view, firstImage, secondImage, thirdImage,
                    fourthImage, fifthImage);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ImageStripBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.imageStrip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the view was attached, bind receives the inflated root itself, not
        // parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
