/*
 * Holds one shared zero-length continuation array that callers can return instead of allocating a
 * new empty one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
   public static final Continuation[] emptyContinuations;

   static {
      emptyContinuations = new Continuation[0];
   }
}
