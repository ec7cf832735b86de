/*
 * Resolves a store name to its file, e.g. "user" becomes "user.preferences_pb".
 */
package app.datastore2

import app.datastorefile.ContextFiles
import android.content.Context
import java.io.File

fun Context.preferencesFile(name: String): File = ContextFiles.getFile(this, "$name.preferences_pb")
