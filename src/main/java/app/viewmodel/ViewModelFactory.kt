/*
 * Factories get the wanted ViewModel class and its extras and return an instance of that class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Makes a ViewModel of the given class from the creation extras.
 */
interface ViewModelFactory {
    fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T
}
