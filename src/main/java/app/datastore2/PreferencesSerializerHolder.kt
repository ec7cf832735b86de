/*
 * Parses a serialized PreferenceMap from a stream, turning protobuf parse failures into
 * CorruptionException so that a DataStore corruption handler can respond to them; other
 * exceptions, such as IO errors, pass through unchanged.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

abstract class PreferencesSerializerHolder {
    companion object PreferencesSerializer {
        @Throws(CorruptionException::class)
        fun readFrom(input: InputStream): PreferenceMap {
            try {
                return PreferenceMap.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
