/*
 * Coroutine that passes its final state on to a wrapped continuation, running it through
 * recoverResult first. P resumes through the continuation's interceptor in cancellable mode, while
 * S0 resumes the continuation directly. As a stack frame, it points to the continuation when that
 * is a frame itself and reports no element of its own.
 */
package app.coroutines2

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.recoverResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

public open class ResumingCoroutine<T>(
    context: CoroutineContext,
    @JvmField public val continuation: Continuation<T>,
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override fun s0(): Boolean = true

    override fun P(state: Any?) =
        resumeCancellableWith(continuation.intercepted(), recoverResult(state, continuation))

    override fun S0(state: Any?) {
        continuation.resumeWith(recoverResult(state, continuation))
    }
}
