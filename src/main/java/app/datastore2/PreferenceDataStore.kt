/*
 * Builds a property delegate that supplies one preferences DataStore per delegate, named by name,
 * for use as a delegated property with a Context receiver. Migrations are produced from the
 * application context on first access.
 */
package app.datastore2

import app.coroutines.CoroutineScope
import app.coroutines.Dispatchers
import app.coroutines.SupervisorJobFactory
import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.ReplaceCorruptionHandler
import app.datastorecore.DataStore
import kotlin.properties.ReadOnlyProperty

fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJobFactory.SupervisorJob())
):ReadOnlyProperty<Context, DataStore<Preferences>> {
    return PreferenceDataStoreDelegate(name,corruptionHandler,produceMigrations,scope)
}
