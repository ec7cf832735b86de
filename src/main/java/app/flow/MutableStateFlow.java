/*
 * A state flow that also accepts emitted values and exposes a readable and writable current value.
 */
package app.flow;

public interface MutableStateFlow extends StateFlow, SharedFlow, FlowCollector {
	Object getValue();

	void setValue(Object value);
}
