/*
 * Binds a LinearLayout root and its single TextView under text_label. inflate creates the layout
 * and passes it to bind, which throws a NullPointerException naming text_label if the text view is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.IdRes;
import resources.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView textView;

    private LinearTextBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static LinearTextBinding bind(View rootView) {
        int id = IdRes.text_label;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must itself be a LinearLayout. The found TextView is kept alongside it in final
        // fields for the binding's lifetime.
        return new LinearTextBinding((LinearLayout) rootView, textView);
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns this layout's root, which is the view bind expects.
        View root = inflater.inflate(ResourceIdsPrimary.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
