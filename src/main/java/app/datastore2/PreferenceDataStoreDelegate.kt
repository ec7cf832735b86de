/*
 * Caches a single DataStore for the preferences file named by name. It is created on the first
 * getValue and reused afterwards, whichever Context asks. The volatile field is read without the
 * lock, and only a null read enters the synchronized block, where it is checked again before the
 * factory runs.
 */
package app.datastore2

import app.datastorefactory.DataStoreFactory
import app.coroutines.CoroutineScope
import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.ReplaceCorruptionHandler
import app.datastorecore.DataStore
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val LOCK = Any()
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedStore ?: synchronized(LOCK) {
            if (cachedStore == null) {
                // Capturing the application context rather than thisRef keeps the store and its
                // file lambda from holding a short-lived context such as an Activity.
                val applicationContext = thisRef.applicationContext
                cachedStore = DataStoreFactory.create(
                    produceFile = { applicationContext.preferencesFile(name) },
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                )
            }
            cachedStore!!
        }
    }
}
