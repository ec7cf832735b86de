/*
 * Contract for a stream that delivers its values to a collector, suspending through the
 * continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
	Object collect(FlowCollector collector, Continuation continuation);
}
