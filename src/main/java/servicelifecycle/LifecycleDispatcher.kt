/*
 * Forwards each event unchanged to one LifecycleRegistry built for the owner; the registry's state
 * follows the order in which events are reported.
 */
package servicelifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Moves a service's lifecycle as the service's own calls report each event.
 */
class LifecycleDispatcher(owner: LifecycleOwner) {
    val registry = LifecycleRegistry(owner)

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
