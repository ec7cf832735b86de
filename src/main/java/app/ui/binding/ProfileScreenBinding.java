/*
 * Binds the profile_screen layout: a LinearLayout root with an action button, name and rating
 * texts, an avatar, a details row and two row containers. It also holds five custom line views,
 * five plain texts, a WebView, a footer with its text and a review view. inflate builds the tree,
 * and bind looks up all twenty-one children in declaration order, stopping at the first gap. The
 * constructor copies each into a final field, so every public field is non-null once a binding
 * exists.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import resources.IdRes;
import resources.ResourceIdsPrimary;

public final class ProfileScreenBinding implements ViewBinding {
     public final android.widget.Button actionButton;
     public final android.widget.ImageView avatar;
     public final android.widget.RelativeLayout detailsRow;
     public final android.widget.LinearLayout footer;
     public final android.widget.TextView footerText;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFive;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFour;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineOne;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineThree;
     public final com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineTwo;
     public final android.widget.TextView nameText;
     public final android.widget.TextView ratingText;
     public final com.solvilio.user.ui.customViews.ProProfileReview review;
     private final android.widget.LinearLayout root;
     public final android.widget.LinearLayout rowOne;
     public final android.widget.LinearLayout rowTwo;
     public final android.widget.TextView textFive;
     public final android.widget.TextView textFour;
     public final android.widget.TextView textOne;
     public final android.widget.TextView textThree;
     public final android.widget.TextView textTwo;
     public final android.webkit.WebView webView;

      private ProfileScreenBinding(android.widget.LinearLayout rootView, android.widget.Button actionButton, android.widget.TextView nameText, android.widget.TextView ratingText, android.widget.ImageView avatar, android.widget.RelativeLayout detailsRow, android.widget.LinearLayout rowOne, android.widget.LinearLayout rowTwo, com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineOne, com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineTwo, com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineThree, com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFour, com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFive, android.widget.TextView textOne, android.widget.TextView textTwo, android.widget.TextView textThree, android.widget.TextView textFour, android.widget.TextView textFive, android.webkit.WebView webView, android.widget.LinearLayout footer, android.widget.TextView footerText, com.solvilio.user.ui.customViews.ProProfileReview review) {
this.root = rootView;
this.actionButton = actionButton;
this.nameText = nameText;
this.ratingText = ratingText;
this.avatar = avatar;
this.detailsRow = detailsRow;
this.rowOne = rowOne;
this.rowTwo = rowTwo;
this.lineOne = lineOne;
this.lineTwo = lineTwo;
this.lineThree = lineThree;
this.lineFour = lineFour;
this.lineFive = lineFive;
this.textOne = textOne;
this.textTwo = textTwo;
this.textThree = textThree;
this.textFour = textFour;
this.textFive = textFive;
this.webView = webView;
this.footer = footer;
this.footerText = footerText;
this.review = review;
}

    @Override
     public android.widget.LinearLayout getRoot() {
    return root;
}

      public static ProfileScreenBinding inflate(android.view.LayoutInflater inflater) {
// Serves callers without a parent: no layout params come from a parent, and since attach is false,
// addView is never called on the null.
return inflate(inflater, null, false);
}

      public static ProfileScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
// Layout params come from parent when one is given, but the root joins it only through the
// explicit addView below, after inflation has finished.
android.view.View root = inflater.inflate(ResourceIdsPrimary.profile_screen, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

      /**
       * The binding holds references to every found view, so callers keep it for as long as the
       * view tree lives instead of repeating the twenty-one separate searches.
       */
      public static ProfileScreenBinding bind(android.view.View rootView) {
// Any missing child view breaks out to the error below.
int id;
missingId: {
// The first seven lookups cover the header and the layout containers. A failure anywhere leaves
// later views unchecked, so the error reports only the first missing id, not all of them.
id = IdRes.action_button;
android.widget.Button actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (actionButton == null) {
break missingId;
}
id = IdRes.name_text;
android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (nameText == null) {
break missingId;
}
id = IdRes.rating_text;
android.widget.TextView ratingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (ratingText == null) {
break missingId;
}
id = IdRes.avatar;
android.widget.ImageView avatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (avatar == null) {
break missingId;
}
id = IdRes.details_row;
android.widget.RelativeLayout detailsRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (detailsRow == null) {
break missingId;
}
id = IdRes.row_one;
android.widget.LinearLayout rowOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (rowOne == null) {
break missingId;
}
id = IdRes.row_two;
android.widget.LinearLayout rowTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (rowTwo == null) {
break missingId;
}
// The five line views share one custom class and are told apart only by their profile_line ids, so
// reordering the ids in the layout reorders the fields with no error.
id = IdRes.profile_line_one;
com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineOne == null) {
break missingId;
}
id = IdRes.profile_line_two;
com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineTwo == null) {
break missingId;
}
id = IdRes.profile_line_three;
com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineThree == null) {
break missingId;
}
id = IdRes.profile_line_four;
com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineFour == null) {
break missingId;
}
id = IdRes.profile_line_five;
com.solvilio.user.ui.customViews.lines.LineImageAndText3 lineFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (lineFive == null) {
break missingId;
}
// text_one through text_five are plain TextViews bound by position in the same way, so a missing
// text_three stops the bind before text_four and text_five are tried.
id = IdRes.text_one;
android.widget.TextView textOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (textOne == null) {
break missingId;
}
id = IdRes.text_two;
android.widget.TextView textTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (textTwo == null) {
break missingId;
}
id = IdRes.text_three;
android.widget.TextView textThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (textThree == null) {
break missingId;
}
id = IdRes.text_four;
android.widget.TextView textFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (textFour == null) {
break missingId;
}
id = IdRes.text_five;
android.widget.TextView textFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (textFive == null) {
break missingId;
}
// DetailsWithListBinding reads the same web_view id for its WebView, so both layouts must declare
// it as a WebView.
id = IdRes.web_view;
android.webkit.WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (webView == null) {
break missingId;
}
id = IdRes.footer;
android.widget.LinearLayout footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (footer == null) {
break missingId;
}
// footerText is found under the caption id, not a footer-specific one, so its field name and its
// id differ, and a search for that id leads here as footerText.
id = IdRes.caption;
android.widget.TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (footerText == null) {
break missingId;
}
id = IdRes.review;
com.solvilio.user.ui.customViews.ProProfileReview review = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
if (review == null) {
break missingId;
}

// The constructor's argument order must match its parameter list exactly. Several neighbours share
// a type, so a swap such as lineOne with lineTwo would compile and bind the wrong views.
return new ProfileScreenBinding((android.widget.LinearLayout) rootView, actionButton, nameText, ratingText, avatar, detailsRow, rowOne, rowTwo, lineOne, lineTwo, lineThree, lineFour, lineFive, textOne, textTwo, textThree, textFour, textFive, webView, footer, footerText, review);
}
// Example: if every view through footer exists but caption does not, id equals IdRes.caption here
// and the exception names that resource.
android.content.res.Resources res = rootView.getResources();
throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(id)));
}

}
