/*
 * Creates a ViewModel by scanning every initializer for one whose class equals the requested class
 * and invoking it with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class InitializerViewModelFactory internal constructor(
    @JvmField vararg val initializers: ViewModelInitializer<*>
) : ViewModelFactory {

    @Suppress("Deprecation", "UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        // The last initializer registered for the class wins
        var viewModel: T? = null
        initializers.forEach {
            if (it.clazz == modelClass) {
                // If the last match returns another type, the as? cast yields null and the call
                // throws below.
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
