/*
 * FrameLayout base whose constructors pass defStyleAttr 0 to the framework, and null attributes in
 * the one-argument form.
 */
package app.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFrameView extends FrameLayout {

    public BaseFrameView(Context context) {
        super(context, null, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
