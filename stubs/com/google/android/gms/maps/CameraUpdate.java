// Stand-in for Google Play services maps (play-services-maps); Google Play services are not on this host.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import java.util.function.UnaryOperator;

/** A camera change: the new position computed from the current one. */
public final class CameraUpdate {
    private final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) { this.change = change; }

    CameraPosition apply(CameraPosition current) { return change.apply(current); }
}
