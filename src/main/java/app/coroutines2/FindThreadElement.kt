/*
 * Fold step that yields the first ThreadContextElement met in a context's fold order. Once one is
 * found it is kept, and the result is null when there is none.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object FindThreadElement :
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        previous: ThreadContextElement<*>?,
        elem: CoroutineContext.Element
    ): ThreadContextElement<*>? = previous ?: if (elem is ThreadContextElement<*>) elem else null
}
