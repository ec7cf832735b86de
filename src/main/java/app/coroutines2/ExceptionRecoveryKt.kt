/*
 * Provides a stack trace recovery function that returns the exception it is given unchanged. The
 * private values below are worked out once, when this file's class is initialised.
 */
@file:JvmName("ExceptionRecoveryKt")

package app.coroutines2

import diagnostics.StackTraceProbe

private val currentStackTrace = StackTraceProbe().stackTraceElement()

/**
 * If the class lookup fails, runCatching falls back to the literal name.
 */
private val baseContinuationName =
    runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
        .getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

private val recoveryClassName =
    runCatching { Class.forName("app.coroutines2.ExceptionRecoveryKt").canonicalName }
        .getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

public fun recoverStackTrace(exception: Throwable): Throwable = exception
