/*
 * Both methods run a flow's collect and turn any result that isn't COROUTINE_SUSPENDED into Unit.
 * collectAll discards values through IgnoringCollector, and collectInto runs the collector check
 * first.
 */
package app.flow;

import app.coroutines.IgnoringCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

abstract class CollectKt {
	public static final Object collectAll(Flow flow, Continuation continuation) {
		Object collect = flow.collect(IgnoringCollector.instance, continuation);
		if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()){
			return collect;
		}
		return Unit.INSTANCE;
	}

	public static final Object collectInto(FlowCollector collector, Flow flow, Continuation continuation) {
		FlowKt.checkCollector(collector);
		Object collect = flow.collect(collector, continuation);
		if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return collect;
		}
		return Unit.INSTANCE;
	}
}
