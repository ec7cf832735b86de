/*
 * Binds the image_text_row layout, a RelativeLayout root with an image, a nested RelativeLayout
 * container and a label. inflate creates the views, and bind resolves the three ids in order and
 * builds the holder.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ImageTextRowBinding implements ViewBinding {
     public final android.widget.RelativeLayout container;
     public final android.widget.ImageView icon;
     public final android.widget.TextView label;
     private final android.widget.RelativeLayout root;

      private ImageTextRowBinding(android.widget.RelativeLayout rootView, android.widget.ImageView icon, android.widget.RelativeLayout container, android.widget.TextView label) {
this.root = rootView;
this.icon = icon;
this.container = container;
this.label = label;
}

    @Override
     public android.widget.RelativeLayout getRoot() {
    return root;
}

      public static ImageTextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.image_text_row, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static ImageTextRowBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
// CardItemBinding reads the same row_image, row_container and row_label ids, so renaming one of
// them affects both bindings.
id = IdRes.row_image;
android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (icon == null) {
break missingId;
}
id = IdRes.row_container;
android.widget.RelativeLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (container == null) {
break missingId;
}
id = IdRes.row_label;
android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (label == null) {
break missingId;
}

return new ImageTextRowBinding((android.widget.RelativeLayout) rootView, icon, container, label);
}
// Reached only by a break, while id still holds the id that failed. getResourceName turns that id
// into its package:type/name form for the message.
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
