/*
 * Pairs a gate keeper name with its boolean value as an immutable record.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
