/*
 * Builds a ChannelFlow around a shared flow unless the requested settings need no wrapper, and
 * holds the NO_VALUE marker symbol.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.flow.ChannelFlow;
import app.coroutines2.Symbol;

import kotlin.coroutines.CoroutineContext;

public abstract class ChannelFlowKt {
	public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

	public static final Flow buildChannelFlow(SharedFlow flow, CoroutineContext coroutineContext, int i, BufferOverflow onBufferOverflow) {
		// Capacity 0 or -3 with SUSPEND returns the flow unchanged; any other overflow policy
		// always wraps it.
		if (i != 0 && i != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
			return new ChannelFlow(flow, coroutineContext, i, onBufferOverflow);
		} else {
			return flow;
		}
	}
}
