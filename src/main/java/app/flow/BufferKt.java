/*
 * Checks a buffer capacity and overflow policy and applies them to a flow, fusing them into a
 * FusableFlow when it can and otherwise wrapping the flow in a ChannelFlow.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.flow.ChannelFlow;
import app.coroutines.FusableFlow;

abstract class BufferKt {
	public static final Flow buffer(Flow flow, int i, BufferOverflow onBufferOverflow) {
		// Negative sizes other than -1 (CONFLATED) and -2 (BUFFERED) throw, so -5 is rejected.
		if (i < 0 && i != -2 && i != -1) {
			String s = "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + i;
			throw new IllegalArgumentException(s.toString());
		} else if (i == -1 && onBufferOverflow != BufferOverflow.SUSPEND) {
			throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
		} else {
			// A conflated buffer keeps only the latest value.
			if (i == -1) {
				// Example: (-1, SUSPEND) becomes capacity 0 with DROP_OLDEST before fusing or
				// wrapping.
				i = 0;
				onBufferOverflow = BufferOverflow.DROP_OLDEST;
			}

			return flow instanceof FusableFlow ? FusableFlow.FuseDefaults.fuse((FusableFlow) flow, null, i, onBufferOverflow, 1, null) : new ChannelFlow(flow, null, i, onBufferOverflow, 2, null);
		}
	}

	public static Flow bufferDefaults(Flow flow, int i, BufferOverflow onBufferOverflow, int mask, Object obj) {
		// Example: mask 3 ignores both passed values and buffers with -2 and SUSPEND.
		if ((mask & 1) != 0) {
			i = -2;
		}

		if ((mask & 2) != 0) {
			onBufferOverflow = BufferOverflow.SUSPEND;
		}

		return FlowKt.buffer(flow, i, onBufferOverflow);
	}
}
