/*
 * Binds the proScoreBoxes layout, a ConstraintLayout root with three ProProfileScoreBox views and
 * two separator views. bind finds the three boxes first and then the separators, stopping at the
 * first missing one, and the exception names its resource. inflate creates the layout and hands
 * the root to bind, so both entry points either return a fully populated binding or throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.proProfile.ProProfileScoreBox;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ProScoreBoxesBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ProProfileScoreBox firstScoreBox;

    public final ProProfileScoreBox secondScoreBox;

    public final ProProfileScoreBox thirdScoreBox;

    public final View separatorOne;

    public final View separatorTwo;

    private ProScoreBoxesBinding(
            ConstraintLayout root,
            ProProfileScoreBox firstScoreBox,
            ProProfileScoreBox secondScoreBox,
            ProProfileScoreBox thirdScoreBox,
            View separatorOne,
            View separatorTwo) {
        this.root = root;
        this.firstScoreBox = firstScoreBox;
        this.secondScoreBox = secondScoreBox;
        this.thirdScoreBox = thirdScoreBox;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
    }

    public static ProScoreBoxesBinding bind(View view) {
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.firstScoreBox;
            // The lookup result takes the declared type, so a child with this id that is some
            // other view class throws ClassCastException instead of being kept.
            ProProfileScoreBox firstScoreBox = ViewBindings.findChildViewById(view, id);
            if (firstScoreBox == null) {
                break missingId;
            }

            id = IdRes.secondScoreBox;
            ProProfileScoreBox secondScoreBox = ViewBindings.findChildViewById(view, id);
            if (secondScoreBox == null) {
                break missingId;
            }

            id = IdRes.thirdScoreBox;
            ProProfileScoreBox thirdScoreBox = ViewBindings.findChildViewById(view, id);
            if (thirdScoreBox == null) {
                break missingId;
            }

            // Separators are looked up after all three boxes. When both a box and a separator are
            // missing, the box's id is the one reported.
            id = IdRes.separatorOne;
            View separatorOne = ViewBindings.findChildViewById(view, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = IdRes.separatorTwo;
            View separatorTwo = ViewBindings.findChildViewById(view, id);
            if (separatorTwo == null) {
                break missingId;
            }

            // The root cast happens last, after every lookup.
            return new ProScoreBoxesBinding((ConstraintLayout) view, firstScoreBox, secondScoreBox,
                    thirdScoreBox, separatorOne, separatorTwo);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ProScoreBoxesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent shapes the inflated root's layout params even when the view is not attached.
        // Attaching with a null parent would throw NullPointerException from addView.
        View root = inflater.inflate(ResourceIdsPrimary.proScoreBoxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
