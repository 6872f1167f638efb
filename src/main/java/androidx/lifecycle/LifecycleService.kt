/*
 * Makes a Service a LifecycleOwner: each platform callback reports its lifecycle event to one
 * LifecycleDispatcher, whose registry is what lifecycle returns. Events go out before the
 * superclass call, and onBind, onStart and the lifecycle getter are final, so subclasses cannot
 * skip a report.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import servicelifecycle.LifecycleDispatcher

abstract class LifecycleService : Service(), LifecycleOwner {
    @JvmField
    val dispatcher = LifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = dispatcher.registry

    /**
     * Binding counts as a start, so a service that is only bound still reaches STARTED. No binder
     * is returned.
     */
    final override fun onBind(intent: Intent): IBinder? {
        dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    override fun onCreate() {
        // Creation is reported first, so the registry is at CREATED before the platform's own
        // onCreate runs.
        dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        // STOP goes before DESTROY so observers see the states step down in order, ahead of the
        // platform teardown.
        dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }
}
