package app.viewmodel

import androidx.lifecycle.W_2

class ViewModelInitializer<T : W_2>(
    internal val clazz: Class<T>,
    internal val initializer: CreationExtras.() -> T
)
