/*
 * Gives typed access to a RelativeLayout form with two texts, four LineImageAndText6 lines, one
 * LineImageAndEditText1 input line and a ScrollView. The one-argument inflate delegates with no
 * parent. The three-argument form inflates ResourceIdsPrimary.scroll_form, may add it to a parent,
 * and calls bind. bind requires all eight children, looking them up in declaration order, and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.lines.LineImageAndEditText1;
import com.solvilio.user.ui.customViews.lines.LineImageAndText6;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LineImageAndText6 topLine;

    @NonNull
    public final LineImageAndText6 upperLine;

    @NonNull
    public final LineImageAndText6 lowerLine;

    @NonNull
    public final LineImageAndText6 bottomLine;

    @NonNull
    public final LineImageAndEditText1 inputLine;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The four LineImageAndText6 parameters and the two TextViews share types, so their positions
     * are the only thing that tells them apart. Swapping topLine and lowerLine, for example, would
     * compile but bind each field to the other view.
     */
    private ScrollFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView introText,
            @NonNull TextView noteText, @NonNull LineImageAndText6 topLine, @NonNull LineImageAndText6 upperLine,
            @NonNull LineImageAndText6 lowerLine, @NonNull LineImageAndText6 bottomLine,
            @NonNull LineImageAndEditText1 inputLine, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.introText = introText;
        this.noteText = noteText;
        this.topLine = topLine;
        this.upperLine = upperLine;
        this.lowerLine = lowerLine;
        this.bottomLine = bottomLine;
        this.inputLine = inputLine;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params until the form is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the form's RelativeLayout root. When
        // attachToParent is true, the view is added to the parent explicitly afterwards.
        View root = inflater.inflate(ResourceIdsPrimary.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The eight lookups follow declaration order. A failure at any step stops the chain, so
        // the views after it are never searched.
        missingId: {
            id = IdRes.introText;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            id = IdRes.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Each of the four lines is found by its own id, so all four ids must be present under
            // the root even though they share one class.
            id = IdRes.topLine;
            LineImageAndText6 topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = IdRes.upperLine;
            LineImageAndText6 upperLine = ViewBindings.findChildViewById(rootView, id);
            if (upperLine == null) {
                break missingId;
            }

            id = IdRes.lowerLine;
            LineImageAndText6 lowerLine = ViewBindings.findChildViewById(rootView, id);
            if (lowerLine == null) {
                break missingId;
            }

            id = IdRes.bottomLine;
            LineImageAndText6 bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = IdRes.inputLine;
            LineImageAndEditText1 inputLine = ViewBindings.findChildViewById(rootView, id);
            if (inputLine == null) {
                break missingId;
            }

            id = IdRes.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException. The
            // argument order matches the constructor's positions.
            return new ScrollFormBinding((RelativeLayout) rootView, introText, noteText, topLine, upperLine,
                    lowerLine, bottomLine, inputLine, scrollView);
        }
        // For example, if everything through bottomLine is found but IdRes.inputLine is not, id
        // holds IdRes.inputLine and scrollView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
