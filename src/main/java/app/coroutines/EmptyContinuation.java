/*
 * Single shared continuation whose context is the empty coroutine context and whose resumeWith
 * discards every result, success or failure alike.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation instance = new EmptyContinuation();
   private static final CoroutineContext emptyContext;

   static {
      emptyContext = EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public CoroutineContext getContext() {
      return emptyContext;
   }

   @Override
   public void resumeWith(Object result) {
   }

   /**
    * Private, so the static instance is the only one.
    */
   private EmptyContinuation() {
   }
}
