/*
 * Binds the line_items2 layout: a FrameLayout root containing a LinearLayout container, three line
 * views of one custom type and one extra line of a second custom type. inflate builds the tree,
 * and bind finds the five children in the order one, two, three, container, extra, stopping at the
 * first that is absent. The root is kept both as the private root and as the public wrapper field,
 * which always refer to the same FrameLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class LineItemsBinding2 implements ViewBinding {
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText lineOne;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText lineTwo;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText lineThree;
     public final android.widget.LinearLayout container;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText2 extraLine;
     private final android.widget.FrameLayout root;
     public final android.widget.FrameLayout wrapper;

      private LineItemsBinding2(android.widget.FrameLayout rootView, com.solvilio.user.ui.customViews.lines.LineImageAndText lineOne, com.solvilio.user.ui.customViews.lines.LineImageAndText lineTwo, com.solvilio.user.ui.customViews.lines.LineImageAndText lineThree, android.widget.LinearLayout container, com.solvilio.user.ui.customViews.lines.LineImageAndText2 extraLine, android.widget.FrameLayout wrapper) {
this.root = rootView;
this.lineOne = lineOne;
this.lineTwo = lineTwo;
this.lineThree = lineThree;
this.container = container;
this.extraLine = extraLine;
this.wrapper = wrapper;
}

    @Override
     public android.widget.FrameLayout getRoot() {
    return root;
}

      public static LineItemsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
android.view.View root = inflater.inflate(ResourceIdsPrimary.line_items2, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      public static LineItemsBinding2 bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
id = IdRes.line_one;
// The three line lookups use distinct ids but one class, so swapping line_one and line_two in the
// layout would silently swap the fields rather than fail.
com.solvilio.user.ui.customViews.lines.LineImageAndText lineOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineOne == null) {
break missingId;
}
id = IdRes.line_two;
com.solvilio.user.ui.customViews.lines.LineImageAndText lineTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineTwo == null) {
break missingId;
}
id = IdRes.line_three;
com.solvilio.user.ui.customViews.lines.LineImageAndText lineThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineThree == null) {
break missingId;
}
id = IdRes.lines_container;
android.widget.LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (container == null) {
break missingId;
}
id = IdRes.extra_line;
// extraLine is typed as the second line class, so a view of an unrelated class under extra_line
// fails with ClassCastException at this assignment.
com.solvilio.user.ui.customViews.lines.LineImageAndText2 extraLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (extraLine == null) {
break missingId;
}

android.widget.FrameLayout wrapper = (android.widget.FrameLayout) rootView;

return new LineItemsBinding2((android.widget.FrameLayout) rootView, lineOne, lineTwo, lineThree, container, extraLine, wrapper);
}
// Example: if the container exists but extra_line does not, id equals IdRes.extra_line here and
// that resource name ends the message.
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
