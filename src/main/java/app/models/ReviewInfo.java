package app.models;

/**
 * A booking's review, as BookingInfo.getPricing returns it.
 */
public interface ReviewInfo {
}
