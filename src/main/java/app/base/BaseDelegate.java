package app.base;

/**
 * Keeps the offer passed in; subclasses cannot reach the field directly.
 */
public abstract class BaseDelegate {
    private BusinessOffer target;

    public BaseDelegate(BusinessOffer target) {
        this.target = target;
    }
}
