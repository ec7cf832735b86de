/*
 * Folds a coroutine context, starting from 0, into one of three results: 0 when it holds no
 * ThreadContextElement, the element itself when it holds exactly one, and the count when it holds
 * more.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return value
        // A non-Int value is the element stored after the first match, so it counts as 1. For
        // example, the next element turns it into 2.
        val previous = if (value is Int) value else 1
        return if (previous == 0) element else previous + 1
    }
}
