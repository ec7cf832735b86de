package app.events2;

/**
 * Defines the different reasons to flush the app events.
 */
public enum FlushReason {
    /**
     * Reordering constants changes ordinal() and values(); add new reasons at the end.
     */
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
