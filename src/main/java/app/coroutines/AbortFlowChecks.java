/*
 * Lets a caller absorb only an abort it owns; an abort whose owner differs by identity is
 * rethrown.
 */
package app.coroutines;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowChecks {
   public static final void verifyAbort(AbortFlowException exception, Object owner) {
      if (exception.owner != owner) {
         throw exception;
      }
   }
}
