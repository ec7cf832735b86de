/*
 * Pairs a throwable with a coroutine context and passes every context operation straight to that
 * context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
   public final Throwable exception;
   private final CoroutineContext context;

   public ExceptionContext(Throwable exception, CoroutineContext context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public Element get(Key key) {
      return this.context.get(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      // The result comes from the wrapped context alone, so the exception is dropped from the
      // combined context, as it is with minusKey.
      return this.context.plus(context);
   }

   @Override
   public CoroutineContext minusKey(Key key) {
      return this.context.minusKey(key);
   }
}
