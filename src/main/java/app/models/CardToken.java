package app.models;

/**
 * A saved card as a booking refers to it.
 */
public interface CardToken {
    String getLastDigits();
}
