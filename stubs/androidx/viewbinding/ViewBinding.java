// Stand-in for androidx.databinding:viewbinding, which Maven Central does not serve: the one member
// the app's generated-style bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
