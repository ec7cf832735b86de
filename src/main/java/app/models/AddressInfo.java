/*
 * Read-only accessors for the street, city and postal code strings.
 */
package app.models;

public interface AddressInfo {
    String getStreet();
    String getCity();
    String getPostalCode();
}
