/*
 * Plain callback interface notified when a trip starts, updates and ends.
 */
package app.models;

public interface TripListener {
    void onTripStarted(TripDetails tripDetails);
    void onTripUpdated(TripDetails tripDetails);
    void onTripEnded(TripDetails tripDetails);
}
