// Stand-in for Google Play services location (play-services-location); Google Play services are not on this host.
package com.google.android.gms.location;

/** Updates come at the interval; the platform fixes read here need no priority or fastest rate. */
public final class LocationRequest {
    private final long intervalMillis;

    private LocationRequest(long intervalMillis) { this.intervalMillis = intervalMillis; }

    public long getIntervalMillis() { return intervalMillis; }

    public static final class Builder {
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            if (minUpdateIntervalMillis < 0) throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
            return this;
        }

        public LocationRequest build() { return new LocationRequest(intervalMillis); }
    }
}
