/*
 * Supplies saved state in one of two modes fixed by the constructor: wrapping an activity yields
 * an empty Bundle, while the registry form registers itself and saves its collected class names.
 */
package app.savedstate

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry

internal class SavedStateRestorer : SavedStateRegistry.SavedStateProvider {

    // 0: saves state for an activity; otherwise: holds the class names to restore
    @JvmField val kind: Int
    @JvmField val target: Any

    constructor(registry: SavedStateRegistry) {
        kind = 1
        target = LinkedHashSet<String>()
        // The provider is registered under a fixed key, and registering a second provider under
        // the same key on one registry throws.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivity) {
        kind = 0
        target = activity
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (target as AppCompatActivity).delegate
                return bundle
            }
            else -> {
                val bundle = Bundle()
                // Copying the LinkedHashSet keeps insertion order, so names added A then B are
                // saved as [A, B].
                bundle.putStringArrayList("classes_to_restore", ArrayList(target as LinkedHashSet<String>))
                return bundle
            }
        }
    }
}
