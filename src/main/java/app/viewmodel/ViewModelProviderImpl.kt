/*
 * Returns the view model stored under a key, or builds one through the factory and stores it. The
 * whole lookup and creation runs under one lock, so concurrent callers asking for the same key
 * receive the same instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel.internal.SynchronizedObject
import app.viewmodel.internal.ViewModelKeys
import kotlin.reflect.KClass

public class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {

    private val lock = SynchronizedObject()

    public fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.getDefaultKey(modelClass)
    ): T {
        return synchronized(lock) {
            val viewModel = store.get(key)

            // If an instance of another class is stored under this key, it is not returned; a new
            // one is created and put under the same key.
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                viewModel as T
            } else {
                // Each creation starts from a fresh copy of defaultExtras with the key added, so
                // defaultExtras itself is never changed.
                val extras = MutableCreationExtras(defaultExtras).apply {
                    set(ViewModelProvider.VIEW_MODEL_KEY, key)
                }

                ViewModelCreator.create(factory, modelClass, extras).also {
                    store.put(key, it)
                }
            }
        }
    }
}
