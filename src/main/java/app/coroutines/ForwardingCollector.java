package app.coroutines;

import app.channels.Sink;
import app.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ForwardingCollector implements FlowCollector {
   private final Sink delegate;

   public ForwardingCollector(Sink delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object emit(Object it, Continuation $completion) {
      Object result = this.delegate.push(it, $completion);
      // The suspension marker passes through so the caller suspends. Any other push result becomes
      // Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
