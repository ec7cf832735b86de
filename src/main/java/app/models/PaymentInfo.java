package app.models;

/**
 * Marks a model that can pay for a booking.
 */
public interface PaymentInfo extends MenuItem2 {
}
