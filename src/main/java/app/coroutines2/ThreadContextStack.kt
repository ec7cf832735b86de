/*
 * Records the ThreadContextElements updated during one fold together with the values they
 * returned. restore then hands those values back, last element first.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class RegisteredServiceUri(@JvmField val context: CoroutineContext, size: Int) {
    private val elements = arrayOfNulls<ThreadContextElement<Any?>?>(size)
    private val values = arrayOfNulls<Any?>(size)
    private var i = 0

    fun push(
        element: ThreadContextElement<Any?>,
        value: Any?
    ) {
        values[i] = value
        elements[i++] = element
    }

    fun restore(context: CoroutineContext) {
        val size = elements.size
        // Every slot must have been filled by push, or the !! throws.
        for (i in size - 1 downTo 0) elements[i]!!.restoreThreadContext(
            context,
            values[i]
        )
    }
}
