/*
 * Gives typed access to a line layout whose root is a FrameLayout. It holds two LineImageAndText
 * rows, a LineImageAndText2 and a LinearLayout of details. inflate builds the tree and passes the
 * root to bind, which finds the four children by id in order and reuses the root as
 * scrollingParent. A missing child makes bind throw a NullPointerException naming that id, and a
 * root that is not a FrameLayout throws ClassCastException once all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import resources.IdRes;
import resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LineDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LineImageAndText lineNotesItem;

    @NonNull
    public final LineImageAndText lineSubTotalItem;

    @NonNull
    public final LinearLayout detailsItems;

    @NonNull
    public final LineImageAndText2 mainItems;

    /**
     * The root view itself, equal to getRoot(), with no id of its own.
     */
    @NonNull
    public final FrameLayout scrollingParent;

    private LineDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull LineImageAndText lineNotesItem,
            @NonNull LineImageAndText lineSubTotalItem,
            @NonNull LinearLayout detailsItems, @NonNull LineImageAndText2 mainItems,
            @NonNull FrameLayout scrollingParent) {
        this.rootView = rootView;
        this.lineNotesItem = lineNotesItem;
        this.lineSubTotalItem = lineSubTotalItem;
        this.detailsItems = detailsItems;
        this.mainItems = mainItems;
        this.scrollingParent = scrollingParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, because attachToRoot is false.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutRes.line_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order decides which id is named when several are absent: lineNotesItem is
            // checked first and mainItems last.
            id = IdRes.lineNotesItem;
            LineImageAndText lineNotesItem = (LineImageAndText) ViewBindings.findChildViewById(rootView, id);
            if (lineNotesItem == null) {
                break missingId;
            }

            id = IdRes.lineSubTotalItem;
            LineImageAndText lineSubTotalItem = (LineImageAndText) ViewBindings.findChildViewById(rootView, id);
            if (lineSubTotalItem == null) {
                break missingId;
            }

            id = IdRes.detailsItems;
            LinearLayout detailsItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsItems == null) {
                break missingId;
            }

            id = IdRes.mainItems;
            LineImageAndText2 mainItems = (LineImageAndText2) ViewBindings.findChildViewById(rootView, id);
            if (mainItems == null) {
                break missingId;
            }

            // Cast only after every lookup succeeded, so a missing child is reported ahead of a
            // wrong root type.
            FrameLayout scrollingParent = (FrameLayout) rootView;

            // rootView and scrollingParent receive the same object.
            return new LineDetailsBinding((FrameLayout) rootView, lineNotesItem,
                    lineSubTotalItem, detailsItems, mainItems, scrollingParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
