package androidx.lifecycle

import app.viewmodel.MutableCreationExtras

/**
 * Makes a ViewModel of the given class from the creation extras.
 */
interface Z_2 {
    fun <T : W_2> b(modelClass: Class<T>, extras: MutableCreationExtras): T
}
