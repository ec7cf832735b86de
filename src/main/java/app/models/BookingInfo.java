/*
 * Read-only booking view: address, untyped stops list, payment card token, creation time, status,
 * note, counts, trip and pricing.
 */
package app.models;

import java.util.List;

public interface BookingInfo {
    AddressInfo getAddress();
    List getStops();
    CardToken getPaymentMethod();
    long getCreatedAt();
    int getStatusCode();
    String getNote();
    int getTripCount();
    int getBookingId();
    TripDetails getTrip();
    ReviewInfo getPricing();
    int getDurationMinutes();
}
