/*
 * Binds the calendar screen's view tree to typed fields, so callers reach its nine child views
 * without repeated lookups. The inflate overloads create the layout and hand its root to bind,
 * which finds each child by resource id in a fixed order and throws a NullPointerException as soon
 * as one lookup returns null. Only bind reaches the private constructor, so every instance holds
 * views found under one root. The header include is found as a plain view and then wrapped by
 * LinearTwoTextBinding2.bind before the later children are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import resources.IdRes;
import resources.ResourceIdsPrimary;

/**
 * ViewBinding for the custom calendar layout ({@link ResourceIdsPrimary#calendar}).
 *
 * Exposes:
 *  - root LinearLayout
 *  - calendar (MaterialCalendarView)
 *  - container (RelativeLayout)
 *  - title (TextView)
 *  - header (LinearTwoTextBinding2 bound to the include with id {@link IdRes#calendarHeader})
 *  - webView (WebView)
 *  - recycler (RecyclerView)
 *  - layout (LinearLayout)
 *  - subtitle/footer (TextView)
 */
public final class CalendarBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;

    public final MaterialCalendarView calendar;
    public final RelativeLayout container;
    public final TextView title;
    /**
     * Holds the binding built from the include's root view rather than the view itself, so the
     * include's children are reached through this object.
     */
    @NonNull public final LinearTwoTextBinding2 header; // bound included layout
    @NonNull public final WebView webView;
    @NonNull public final RecyclerView recycler;
    @NonNull public final LinearLayout layout;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView footer;

    private CalendarBinding(@NonNull LinearLayout root,
                            @NonNull MaterialCalendarView calendar,
                            @NonNull RelativeLayout container,
                            @NonNull TextView title,
                            @NonNull LinearTwoTextBinding2 header,
                            @NonNull WebView webView,
                            @NonNull RecyclerView recycler,
                            @NonNull LinearLayout layout,
                            @NonNull TextView subtitle,
                            @NonNull TextView footer) {
        this.root = root;
        this.calendar = calendar;
        this.container = container;
        this.title = title;
        this.header = header;
        this.webView = webView;
        this.recycler = recycler;
        this.layout = layout;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        View content = rootView;

        // Every child is required; the first missing one is reported by its resource name
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below; id is set
        // before every lookup, so after a break it still holds the id that returned null.
        lookup:
        {
            // For example, if calendarView is found but calendarContainer is not, the break at the
            // container check leaves id equal to IdRes.calendarContainer, and the message names
            // that resource.
            id = IdRes.calendarView;
            MaterialCalendarView calendar = ViewBindings.findChildViewById(content, id);
            if (calendar == null) break lookup;
            id = IdRes.calendarContainer;
            RelativeLayout container = ViewBindings.findChildViewById(content, id);
            if (container == null) break lookup;
            id = IdRes.calendarTitle;
            TextView title = ViewBindings.findChildViewById(content, id);
            if (title == null) break lookup;

            id = IdRes.calendarHeader;
            View headerView = ViewBindings.findChildViewById(content, id);
            if (headerView == null) break lookup;
            // Any exception from this nested bind is not caught here and leaves the method before
            // the later ids are checked.
            LinearTwoTextBinding2 header = LinearTwoTextBinding2.bind(headerView); // bind the include root

            id = IdRes.webView;
            WebView webView = ViewBindings.findChildViewById(content, id);
            if (webView == null) break lookup;
            id = IdRes.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(content, id);
            if (recycler == null) break lookup;
            id = IdRes.calendarLayout;
            LinearLayout layout = ViewBindings.findChildViewById(content, id);
            if (layout == null) break lookup;

            // The listTitle id fills the subtitle field and listSubtitle fills footer, so field
            // names do not follow the id names here.
            id = IdRes.listTitle;
            TextView subtitle = ViewBindings.findChildViewById(content, id);
            if (subtitle == null) break lookup;
            id = IdRes.listSubtitle;
            TextView footer = ViewBindings.findChildViewById(content, id);
            if (footer == null) break lookup;

            // The cast requires the given root to be a LinearLayout; any other root type fails
            // with a ClassCastException even after every child was found.
            return new CalendarBinding(
                    (LinearLayout) content,
                    calendar,
                    container,
                    title,
                    header,
                    webView,
                    recycler,
                    layout,
                    subtitle,
                    footer
            );
        }
        // Reached only through a break; getResourceName turns the numeric id back into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(id));
    }

    /** Inflates the layout without a parent and binds it. */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for {@code parent}, attaches it if asked, and binds it. */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup parent,
                                          boolean attachToParent) {
        // Passing attach as false makes inflate return the new layout root rather than the parent,
        // which is the view bind needs, while a non-null parent still supplies layout params;
        // addView then attaches only when asked.
        View v = inflater.inflate(ResourceIdsPrimary.calendar, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
