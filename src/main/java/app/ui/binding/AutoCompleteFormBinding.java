/*
 * Holds direct references to the eight named child views of the autoCompleteForm layout and to its
 * ConstraintLayout root. Callers either use inflate, which creates the layout and hands the new
 * root to bind, or pass an already inflated view straight to bind. bind finds each child once, in
 * a fixed order, and fails on the first one it cannot find. After construction the references
 * never change, so later code reads the public fields instead of searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilio.user.ui.customViews.InstantAutoComplete;
import com.solvilio.user.utils.BackpressEditText;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class AutoCompleteFormBinding implements ViewBinding {

    /**
     * Returned by getRoot and kept private, so the root is reached only through the ViewBinding
     * contract.
     */
    private final ConstraintLayout root;

    public final View divider;

    public final Button submitButton;

    public final TextView label;

    public final BackpressEditText input;

    public final FrameLayout inputFrame;

    public final FrameLayout dropdownFrame;

    public final InstantAutoComplete autoComplete;

    public final FrameLayout footerFrame;

    private AutoCompleteFormBinding(
            ConstraintLayout root,
            View divider,
            Button submitButton,
            TextView label,
            BackpressEditText input,
            FrameLayout inputFrame,
            FrameLayout dropdownFrame,
            InstantAutoComplete autoComplete,
            FrameLayout footerFrame) {
        this.root = root;
        this.divider = divider;
        this.submitButton = submitButton;
        this.label = label;
        this.input = input;
        this.inputFrame = inputFrame;
        this.dropdownFrame = dropdownFrame;
        this.autoComplete = autoComplete;
        this.footerFrame = footerFrame;
    }

    public static AutoCompleteFormBinding bind(View view) {
        // Holds the id most recently looked up, so a failed lookup still names the exact child
        // that was missing. For example, if divider and submitButton are found but the label is
        // not, the message names formLabel.
        int id;
        // A missing child view breaks out of this block to the exception below.
        missingId: {
            id = IdRes.formDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.submitButton;
            // The generic lookup returns the found view as the declared type. A child with this id
            // that is not a Button therefore fails here with a ClassCastException instead of being
            // stored.
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = IdRes.formLabel;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            id = IdRes.formInput;
            BackpressEditText input = ViewBindings.findChildViewById(view, id);
            if (input == null) {
                break missingId;
            }

            id = IdRes.inputFrame;
            FrameLayout inputFrame = ViewBindings.findChildViewById(view, id);
            if (inputFrame == null) {
                break missingId;
            }

            id = IdRes.dropdownFrame;
            FrameLayout dropdownFrame = ViewBindings.findChildViewById(view, id);
            if (dropdownFrame == null) {
                break missingId;
            }

            id = IdRes.autoComplete;
            InstantAutoComplete autoComplete = ViewBindings.findChildViewById(view, id);
            if (autoComplete == null) {
                break missingId;
            }

            id = IdRes.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(view, id);
            if (footerFrame == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a missing child is
            // reported before a wrong root type would be.
            return new AutoCompleteFormBinding((ConstraintLayout) view, divider, submitButton, label,
                    input, inputFrame, dropdownFrame, autoComplete, footerFrame);
        }

        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static AutoCompleteFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The add is done just below, so bind always receives the
        // layout's own root. parent may be null only when attachToParent is false.
        View root = inflater.inflate(ResourceIdsPrimary.autoCompleteForm, parent, false);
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
