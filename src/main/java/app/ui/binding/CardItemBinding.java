/*
 * Binds the card_item layout, whose FrameLayout root holds a material card, two images, a relative
 * row and a label. inflate creates the tree, and bind looks up each child in a fixed order before
 * building the immutable holder. The root is stored twice, as root and as wrapper, so both fields
 * name the same view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class CardItemBinding implements ViewBinding {
     public final com.google.android.material.card.MaterialCardView card;
     public final android.widget.ImageView imageOne;
     public final android.widget.ImageView imageTwo;
     public final android.widget.TextView label;
     public final android.widget.RelativeLayout row;
     private final android.widget.FrameLayout root;
     public final android.widget.FrameLayout wrapper;

      private CardItemBinding(android.widget.FrameLayout rootView, com.google.android.material.card.MaterialCardView card, android.widget.ImageView imageOne, android.widget.ImageView imageTwo, android.widget.RelativeLayout row, android.widget.TextView label, android.widget.FrameLayout wrapper) {
this.root = rootView;
this.card = card;
this.imageOne = imageOne;
this.imageTwo = imageTwo;
this.row = row;
this.label = label;
this.wrapper = wrapper;
}

    @Override
     public android.widget.FrameLayout getRoot() {
    return root;
}

      public static CardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.card_item, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static CardItemBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
// Lookups run card, card image, row image, row container, then row label, and id always holds the
// id just tried. So if card and card_image resolve but row_image does not, the message names
// row_image's resource.
id = IdRes.card;
com.google.android.material.card.MaterialCardView card = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (card == null) {
break missingId;
}
id = IdRes.card_image;
android.widget.ImageView imageOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (imageOne == null) {
break missingId;
}
id = IdRes.row_image;
android.widget.ImageView imageTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (imageTwo == null) {
break missingId;
}
id = IdRes.row_container;
android.widget.RelativeLayout row = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (row == null) {
break missingId;
}
id = IdRes.row_label;
android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (label == null) {
break missingId;
}

// The wrapper has no lookup of its own: it is the root cast to FrameLayout, so a root of another
// type throws ClassCastException here.
android.widget.FrameLayout wrapper = (android.widget.FrameLayout) rootView;

return new CardItemBinding((android.widget.FrameLayout) rootView, card, imageOne, imageTwo, row, label, wrapper);
}
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
