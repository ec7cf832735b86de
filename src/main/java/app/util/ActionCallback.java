package app.util;

public interface ActionCallback {
    /**
     * the confirm action
     */
    void onConfirm();

    /**
     * the cancel act
     */
    void onCancel();

    abstract class CallbackHelper {
        /**
         * A no-op for callers that must pass something but want no action.
         */
        public static void ignore(final ActionCallback callback) {
            //do nothing
        }
    }
}
