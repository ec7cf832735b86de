/*
 * Reads the concurrency system property once at class load, defaulting to 16 and limited to 1
 * through Integer.MAX_VALUE.
 */
package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

abstract class ConcurrencyKt {
	private static final int defaultConcurrency = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);

	public static final int getDefaultConcurrency() {
		return defaultConcurrency;
	}
}
