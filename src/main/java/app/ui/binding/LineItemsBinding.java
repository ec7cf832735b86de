/*
 * Binds a line layout whose root is a FrameLayout, with two LineImageAndText rows and one
 * LineImageAndText2; the root is also exposed as scrollingParent. inflate builds the tree and
 * hands its root to bind. bind looks up the three children by id and stops at the first miss,
 * throwing a NullPointerException that names it. It uses the same ids as LineDetailsBinding except
 * detailsItems, which is not looked up here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LineItemsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LineImageAndText lineNotesItem;

    @NonNull
    public final LineImageAndText lineSubTotalItem;

    @NonNull
    public final LineImageAndText2 mainItems;

    /**
     * The root view, the same instance getRoot() returns.
     */
    @NonNull
    public final FrameLayout scrollingParent;

    private LineItemsBinding(@NonNull FrameLayout rootView,
            @NonNull LineImageAndText lineNotesItem,
            @NonNull LineImageAndText lineSubTotalItem, @NonNull LineImageAndText2 mainItems,
            @NonNull FrameLayout scrollingParent) {
        this.rootView = rootView;
        this.lineNotesItem = lineNotesItem;
        this.lineSubTotalItem = lineSubTotalItem;
        this.mainItems = mainItems;
        this.scrollingParent = scrollingParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly;
        // the inflater itself never attaches the root.
        View root = inflater.inflate(LayoutRes.line_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineItemsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.lineNotesItem;
            LineImageAndText lineNotesItem = (LineImageAndText) ViewBindings.findChildViewById(rootView, id);
            if (lineNotesItem == null) {
                break missingId;
            }

            // Checked only after lineNotesItem was found, so a layout lacking both reports
            // lineNotesItem.
            id = IdRes.lineSubTotalItem;
            LineImageAndText lineSubTotalItem = (LineImageAndText) ViewBindings.findChildViewById(rootView, id);
            if (lineSubTotalItem == null) {
                break missingId;
            }

            id = IdRes.mainItems;
            LineImageAndText2 mainItems = (LineImageAndText2) ViewBindings.findChildViewById(rootView, id);
            if (mainItems == null) {
                break missingId;
            }

            // The cast runs after the three lookups, so a wrong root type shows up only when all
            // children exist.
            FrameLayout scrollingParent = (FrameLayout) rootView;

            // The same cast root fills both rootView and scrollingParent.
            return new LineItemsBinding((FrameLayout) rootView, lineNotesItem, lineSubTotalItem,
                    mainItems, scrollingParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
