/*
 * Flow that can be fused with a coroutine context, buffer capacity and overflow strategy into a
 * new flow; the nested helper fills in omitted arguments.
 */
package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import app.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusableFlow extends Flow {
   Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow);

   abstract class FuseDefaults {
      /**
       * A non-null handler always throws. Worked example: mask 6 keeps the given context but
       * passes capacity -3 and BufferOverflow.SUSPEND.
       */
      public static Flow fuse$default(FusableFlow flow, CoroutineContext context, int capacity, BufferOverflow overflow, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         }
         // Each set bit in mask selects the default value for that argument.
         return flow.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity,
                 (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
      }
   }
}
