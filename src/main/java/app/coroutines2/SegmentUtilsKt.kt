/*
 * Helpers that tell the CLOSED marker apart from a Segment. toSegment throws IllegalStateException
 * on CLOSED.
 */
package app.coroutines2

fun <T> T.identity(): T = this

val Any?.toSegment: Segment
    get() {
        check(this !== CLOSED) { "Does not contain segment" }
        return this as Segment
    }

fun Any?.isClosed() = this === CLOSED
