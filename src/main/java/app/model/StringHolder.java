/*
 * Wraps one string, set in the constructor and returned by getValue.
 */
package app.model;

public class StringHolder {
    String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
