/*
 * Holds a private UserMetadata reference and exposes no members.
 */
package app.diagnostics

import app.events.UserMetadata

class SessionMetadata(private val userMetadata: UserMetadata) {

}
