/*
 * Immutable record of a session id, a timestamp and extra keyed values, empty by default.
 */
package app.events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any> = mapOf()
)
