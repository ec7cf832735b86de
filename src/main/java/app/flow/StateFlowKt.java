/*
 * Creates state flows, storing a null initial value as nullSentinel so the flow never holds null.
 * It exposes the NONE and PENDING marker symbols and decides whether a state flow needs a channel
 * wrapper for given buffer settings.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.coroutines.SentinelValues;
import app.coroutines2.Symbol;

import kotlin.coroutines.CoroutineContext;

public abstract class StateFlowKt {
	private static final Symbol NONE = new Symbol("NONE");
	private static final Symbol PENDING = new Symbol("PENDING");

	public static final MutableStateFlow createStateFlow(Object obj) {
		if (obj == null) {
			obj = SentinelValues.nullSentinel;
		}

		return new StateFlowImpl(obj);
	}

	public static final Symbol getNone() {
		return NONE;
	}

	public static final Symbol getPending() {
		return PENDING;
	}

	public static final Flow conflatedFlow(StateFlow stateFlow, CoroutineContext coroutineContext, int i, BufferOverflow onBufferOverflow) {
		// Example: capacity 0, 1 or -2 with DROP_OLDEST returns the state flow itself, while
		// capacity 5 or any other policy goes through buildChannelFlow.
		return (i < 0 || i >= 2) && i != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST ? ChannelFlowKt.buildChannelFlow(stateFlow, coroutineContext, i, onBufferOverflow) : stateFlow;
	}
}
