/*
 * Receives each value through emit, which may suspend using the given continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
	Object emit(Object value, Continuation continuation);
}
