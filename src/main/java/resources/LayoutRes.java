/*
 * Static fields copy layout resource ids from R.layout, each under the layout's own name, so code
 * reaches a layout through this class rather than through R directly. Renaming a layout file makes
 * its field here fail to compile.
 */
package resources;

import com.solvilio.user.R;

/** Layouts inflated by the view bindings. */
public abstract class LayoutRes {
	public static int button_text = R.layout.button_text;
	public static int categories_search = R.layout.categories_search;
	public static int image_text_card = R.layout.image_text_card;
	public static int line_details = R.layout.line_details;
	public static int line_items = R.layout.line_items;
	public static int main_drawer = R.layout.main_drawer;
	public static int order_details = R.layout.order_details;
	public static int order_summary = R.layout.order_summary;
	public static int profile_header = R.layout.profile_header;
	public static int relative_header = R.layout.relative_header;
	public static int text_only = R.layout.text_only;
}
