/*
 * Pairs a ViewModel class with a builder lambda that runs with CreationExtras as its receiver.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    internal val clazz: Class<T>,
    internal val initializer: CreationExtras.() -> T
)
