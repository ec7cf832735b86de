// Stand-in for Google Play services maps (play-services-maps); Google Play services are not on this host.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Flags are only stored; no control shows or hides, unlike the library.
     */
    private boolean compass = true, myLocationButton = true, zoomControls = true, mapToolbar = true;

    UiSettings() {}

    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
}
