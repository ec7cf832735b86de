/*
 * Fold step that updates each ThreadContextElement for the registry's context and pushes the
 * element with the value it returned. Other elements pass through untouched, and the same registry
 * is returned.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object UpdateThreadContext :
    (RegisteredServiceUri, CoroutineContext.Element) -> RegisteredServiceUri {
    override fun invoke(
        reg: RegisteredServiceUri,
        elem: CoroutineContext.Element
    ): RegisteredServiceUri {
        if (elem is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST") val element = elem as ThreadContextElement<Any?>
            reg.push(element, element.updateThreadContext(reg.context))
        }
        return reg
    }
}
