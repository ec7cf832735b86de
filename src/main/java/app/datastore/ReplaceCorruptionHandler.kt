package app.datastore

import O.a_2
import androidx.datastore.core.CorruptionException

/**
 * Recovers from a corrupted store by returning whatever produceNewData builds from the exception.
 */
class ReplaceCorruptionHandler<T: Any>(private val produceNewData: (CorruptionException) -> T) :
    a_2<T> {
    override suspend fun a(ex: CorruptionException): T {
        // Use default value if data file is corrupted and could not be read
        return produceNewData(ex)
    }
}
