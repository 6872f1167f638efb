/*
 * Holds a factory's values in a map keyed by CreationExtrasKey; Empty is one shared instance.
 */
package app.viewmodel

/**
 * Values handed to a ViewModel factory, by key.
 */
abstract class CreationExtras {
    internal val map: MutableMap<CreationExtrasKey<*>, Any?> = mutableMapOf()

    object Empty : CreationExtras()
}
