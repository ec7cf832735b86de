package app.base;

/**
 * Keeps the view passed in; subclasses cannot reach the field directly and attach or detach their
 * own view.
 */
public abstract class BaseDelegate<V> {
    private V target;

    public BaseDelegate(V target) {
        this.target = target;
    }

    public abstract void attachView(V view);

    public abstract void detachView();
}
