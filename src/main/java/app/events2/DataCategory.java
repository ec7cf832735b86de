package app.events2;

/**
 * Enum class to hold data category value strings.
 */
public enum DataCategory {
    /**
     * getValue() returns these exact strings; renaming a constant does not change its string.
     */
    CustomData("custom_data"),
    OperationalData("operational_data"),
    CustomAndOperationalData("custom_and_operational_data");

    private final String value;

    DataCategory(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
