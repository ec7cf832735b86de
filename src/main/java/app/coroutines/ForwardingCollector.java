/*
 * Flow collector that sends each emitted value into a send channel, suspending whenever the send
 * suspends.
 */
package app.coroutines;

import kotlinx.coroutines.channels.SendChannel;
import app.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ForwardingCollector implements FlowCollector {
   private final SendChannel delegate;

   public ForwardingCollector(SendChannel delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object emit(Object it, Continuation $completion) {
      Object result = this.delegate.send(it, $completion);
      // The suspension marker is passed back so the caller suspends; otherwise Unit is returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
