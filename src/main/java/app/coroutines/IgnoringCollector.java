/*
 * Singleton collector that discards each emitted value and returns Unit immediately, so collecting
 * into it never suspends.
 */
package app.coroutines;

import app.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IgnoringCollector implements FlowCollector {
   public static final IgnoringCollector instance = new IgnoringCollector();

   @Override
   public Object emit(Object it, Continuation $completion) {
      return Unit.INSTANCE;
   }

   private IgnoringCollector() {
   }
}
