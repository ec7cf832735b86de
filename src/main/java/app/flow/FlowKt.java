/*
 * Static entry points, each forwarding to the class that implements it, such as BufferKt,
 * CollectKt, TransformKt or FlowBuilders, with no logic of their own. Methods taking a
 * Continuation follow Kotlin's suspend convention and may return COROUTINE_SUSPENDED instead of a
 * result.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.channels.ReceiveChannel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class FlowKt {
	public static final Flow asFlow(Iterable iterable) {
		return FlowBuilders.asFlow(iterable);
	}

	public static final Flow buffer(Flow flow, int i, BufferOverflow onBufferOverflow) {
		return BufferKt.buffer(flow, i, onBufferOverflow);
	}

	/**
	 * Mask bit 1 replaces i with -2 and bit 2 replaces the overflow policy with SUSPEND before
	 * buffering.
	 */
	public static Flow bufferDefaults(Flow flow, int i, BufferOverflow onBufferOverflow, int mask, Object obj) {
		return BufferKt.bufferDefaults(flow, i, onBufferOverflow, mask, obj);
	}

	public static final Flow flow(Function2 function2) {
		return FlowBuilders.flow(function2);
	}

	public static final Flow transform(Flow flow, Function3 function3) {
		return TransformKt.transform(flow, function3);
	}

	public static final Object emitAll(Flow flow, FlowCollector collector, Continuation continuation) {
		return TransformKt.emitAll(flow, collector, continuation);
	}

	public static final Flow channelFlow(Function2 function2) {
		return FlowBuilders.channelFlow(function2);
	}

	/**
	 * Collects the whole flow and discards every value.
	 */
	public static final Object drain(Flow flow, Continuation continuation) {
		return CollectKt.collectAll(flow, continuation);
	}

	public static final Flow onEach(Flow flow, Function2 function2) {
		return OnEachKt.onEach(flow, function2);
	}

	public static final Object emitAllFromChannel(FlowCollector collector, ReceiveChannel channel, Continuation continuation) {
		return ChannelEmitKt.emitAllFromChannel(collector, channel, continuation);
	}

	/**
	 * Runs checkCollector before collecting into the given collector.
	 */
	public static final Object emitAllFlow(FlowCollector collector, Flow flow, Continuation continuation) {
		return CollectKt.collectInto(collector, flow, continuation);
	}

	public static final void checkCollector(FlowCollector collector) {
		EmitterKt.checkEmitterImpl(collector);
	}

	public static final Object firstOrNull(Flow flow, Continuation continuation) {
		return SearchDetails.firstOrNull(flow, continuation);
	}

	public static final Flow callbackFlow(Function2 function2) {
		return FlowBuilders.callbackFlow(function2);
	}

	/**
	 * Read once when ConcurrencyKt loads: 16 unless the system property gives another value of at
	 * least 1.
	 */
	public static final int defaultConcurrency() {
		return ConcurrencyKt.getDefaultConcurrency();
	}
}
