package app.events2;

/**
 * Enum class to hold key string used in iap_parameters.
 */
public enum IapParameterKey {
    /**
     * getValue() returns this exact key string; renaming the constant leaves it unchanged.
     */
    IAPParameters("iap_parameters");

    private final String value;

    IapParameterKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
