/*
 * Installs a context's ThreadContextElements on the current thread and later puts back the values
 * they replaced. updateState returns a state that must go to restoreState with the same context.
 * That state is NO_THREAD_ELEMENTS when there are no elements, the single element's old value when
 * there is one, or a RegisteredServiceUri holding every element's old value.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS")

private val countAll: (Any?, CoroutineContext.Element) -> Any? = CountElements

private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    FindThreadElement

private val update: (RegisteredServiceUri, CoroutineContext.Element) -> RegisteredServiceUri =
    UpdateThreadContext

fun restoreState(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is RegisteredServiceUri) {
        oldState.restore(context)
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

fun updateState(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null count is recomputed by folding the context; passing a precomputed count skips that
    // fold.
    val state = countOrElement ?: threadContextElements(context)

    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(RegisteredServiceUri(context, state), update)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
