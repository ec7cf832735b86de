/*
 * A flow whose collection runs a stored two-argument block with the collector and continuation,
 * passing COROUTINE_SUSPENDED straight through and otherwise returning Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

final class BlockFlow extends BaseFlow {
	private final Function2 block;

	public BlockFlow(Function2 function2) {
		this.block = function2;
	}

	@Override
	public Object collectSafely(FlowCollector collector, Continuation continuation) {
		Object invoke = block.invoke(collector, continuation);
		if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()){
			return invoke;
		}

		return Unit.INSTANCE;
	}
}
