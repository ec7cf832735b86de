/*
 * Three shared marker symbols; each is a distinct object, so an identity comparison tells them
 * apart from ordinary values.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class SentinelValues {
   public static final Symbol nullSentinel = new Symbol("NULL");
   public static final Symbol uninitializedSentinel = new Symbol("UNINITIALIZED");
   public static final Symbol doneSentinel = new Symbol("DONE");
}
