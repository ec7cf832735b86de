/*
 * Abstract contract: whether a target is accepted, and the continuations collected from that
 * target.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSelector {
   public abstract boolean accepts(Object target);

   public abstract Continuation[] collectContinuations(Object target);
}
