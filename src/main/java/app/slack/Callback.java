/*
 * Listener contract: one method receives a typed result, another signals completion.
 */
package app.slack;

public interface Callback<T> {
    void onComplete();
    void onResult(T result);
}
