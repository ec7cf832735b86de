/*
 * String ids for the category screen: its analytics name, the popular-searches header and the
 * previous-results label.
 */
package resources;

import com.solvilio.user.R;

/** Category screen texts. */
public abstract class Strings {
	public static int analytics_categories_screen = R.string.analytics_categories_screen;
	public static int popular_searches_header = R.string.popular_searches_header;
	public static int previous_search_results = R.string.previous_search_results;
}
