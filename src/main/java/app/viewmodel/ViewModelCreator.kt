package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

public object ViewModelCreator {

    // Falls back to the older create overloads for factories that do not implement the newer ones.
    @JvmStatic
    public fun <VM : ViewModel> create(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<VM>,
        extras: CreationExtras
    ): VM {
        return try {
            factory.create(modelClass, extras)
        } catch (error: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (fallbackError: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
    }
}
