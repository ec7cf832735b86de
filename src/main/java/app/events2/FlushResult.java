package app.events2;

/**
 * Defines the different flush results used in app events logging.
 */
public enum FlushResult {
    /**
     * Reordering constants changes ordinal() and values(); add new results at the end.
     */
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
