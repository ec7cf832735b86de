package app.ui.attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Looks up attributes in a context's theme.
 */
public final class ThemeAttributes {

    /**
     * Null when the theme has no value for the attribute.
     */
    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, value, true) ? value : null;
    }

    /**
     * Like resolve, but a missing value throws, naming the component that needs it.
     */
    public static TypedValue resolveNamed(Context context, int attributeResId, String componentName) {
        TypedValue value = resolve(context, attributeResId);
        if (value == null) {
            throw new IllegalArgumentException(componentName + " requires a value for the "
                    + context.getResources().getResourceName(attributeResId) + " attribute");
        }
        return value;
    }

    public static TypedValue resolveFromView(View view, int attributeResId) {
        return resolveNamed(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    /**
     * The default is used when the attribute is missing or not a boolean.
     */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolve(context, attributeResId);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }
}
