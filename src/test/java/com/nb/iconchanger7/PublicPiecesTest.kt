/*
 * Exercises smaller shared pieces one test at a time: the coin ViewModel, the remote icon client,
 * the splash hold, and several lifecycle, saved-state, ViewModel-factory and activity-result
 * classes. The nested classes are fixtures: a bare LifecycleService driven through Robolectric's
 * service controller, two ViewModels and a creation-extras key for the factory, an AutoRecreated
 * class whose companion records the owner it was recreated with, and an activity that installs the
 * splash before its own onCreate. The only state kept between tests is in SplashManager and the
 * Restarted companion, which the tests that use them reset themselves.
 */
package com.nb.iconchanger7

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleService
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.activityresult.ActivityResultContract
import app.savedstate.SavedStateRestorer
import app.viewmodel.CreationExtras
import app.viewmodel.CreationExtrasKey
import app.viewmodel.InitializerViewModelFactory
import app.viewmodel.MutableCreationExtras
import app.viewmodel.ViewModelInitializer
import com.nb.iconchanger7.model.UserViewModel
import com.nb.iconchanger7.network.RetrofitClient
import com.nb.iconchanger7.util.SplashManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PublicPiecesTest {
    class TrackedService : LifecycleService()

    /**
     * text is nullable because it is read from the extras, which may lack the key.
     */
    class Greeting(val text: String?) : ViewModel()

    /**
     * Given no initializer, so the factory must reject it.
     */
    class Other : ViewModel()

    object Name : CreationExtrasKey<String>

    /**
     * Needs a public no-argument constructor, since it is registered by class name and
     * instantiated anew when the state is restored.
     */
    class Restarted : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) {
            Companion.owner = owner
        }

        companion object {
            /**
             * Kept in the companion so the instance built during restore can report back to the
             * test.
             */
            var owner: SavedStateRegistryOwner? = null
        }
    }

    class SplashHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            SplashManager.installSplashScreen(this)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun coinsAddedThroughTheViewModelAreKept() {
        val app = RuntimeEnvironment.getApplication()
        val model = UserViewModel(app)
        model.addCoins(5)
        model.addCoins(3)
        // Two adds give 5 + 3 = 8, and a second UserViewModel on the same application also reads
        // 8, so the total is stored outside the instance.
        assertEquals(8, model.coins.value)
        assertEquals(8, UserViewModel(app).getCurrentCoins())
    }

    @Test
    fun remoteIconsComeFromTheServersList() {
        var icons = emptyList<IconListActivity.RemoteIcon>()
        // The assignment inside the condition repeats the suspending call on every step until the
        // answer is non-empty; runBlocking blocks the test thread for each try.
        waitUntil { icons = runBlocking { RetrofitClient.getRemoteIcons() }; icons.isNotEmpty() }
        assertTrue(icons.any { it.name == "1" })
    }

    @Test
    fun splashIsHeldUntilDataIsLoaded() {
        val host = Robolectric.buildActivity(SplashHost::class.java).setup().get()
        val observer = host.window.decorView.viewTreeObserver
        // dispatchOnPreDraw is true while some listener cancels the draw.
        assertTrue(observer.dispatchOnPreDraw())
        // Once the flag is set, no listener cancels the draw any more, so the splash may go.
        SplashManager.isDataLoaded = true
        assertFalse(observer.dispatchOnPreDraw())
        // cleanup must clear the flag, so later tests start with the splash held again.
        SplashManager.cleanup()
        assertFalse(SplashManager.isDataLoaded)
    }

    @Test
    fun serviceLifecycleFollowsTheServiceCalls() {
        val controller = Robolectric.buildService(TrackedService::class.java)
        val service = controller.create().get()
        assertEquals(Lifecycle.State.CREATED, service.lifecycle.currentState)
        // The arguments are the flags 0 and start id 1; only the resulting state matters here.
        controller.startCommand(0, 1)
        assertEquals(Lifecycle.State.STARTED, service.lifecycle.currentState)
        controller.destroy()
        assertEquals(Lifecycle.State.DESTROYED, service.lifecycle.currentState)
    }

    @Test
    fun classesNamedForRestartAreRecreatedWithTheActivity() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val restorer = SavedStateRestorer(controller.get().savedStateRegistry)
        @Suppress("UNCHECKED_CAST")
        (restorer.target as LinkedHashSet<String>).add(Restarted::class.java.name)
        val state = Bundle()
        // Saving writes the registered names into state, which the second activity reads back in
        // its setup.
        controller.saveInstanceState(state)

        // Cleared first so that a value left by an earlier run cannot pass the check.
        Restarted.owner = null
        val restored = Robolectric.buildActivity(ComponentActivity::class.java).setup(state).get()
        // onRecreated must receive the new activity, not the saved one.
        assertEquals(restored, Restarted.owner)
    }

    @Test
    fun factoryMakesViewModelsFromTheirInitializers() {
        val extras = MutableCreationExtras(CreationExtras.Empty)
        // Entries are keyed by the Name object, so a lookup with that same key returns hello.
        extras[Name] = "hello"
        val factory = InitializerViewModelFactory(
            ViewModelInitializer(Greeting::class.java) { Greeting((this as MutableCreationExtras)[Name]) }
        )
        assertEquals("hello", factory.create(Greeting::class.java, MutableCreationExtras(extras)).text)
        // Other has no initializer in this factory, so creating it throws rather than returning
        // null.
        assertThrows(IllegalArgumentException::class.java) { factory.create(Other::class.java, extras) }
    }

    @Test
    fun contractsHaveNoImmediateResultUnlessTheyGiveOne() {
        val contract = object : ActivityResultContract<String, String?>() {
            override fun createIntent(context: android.content.Context, input: String) = Intent(input)
            override fun parseResult(intent: Intent?, resultCode: Int) = intent?.action
        }
        // Only createIntent and parseResult are overridden, so the default getSynchronousResult
        // must give null for any input.
        assertNull(contract.getSynchronousResult(RuntimeEnvironment.getApplication(), "open"))
    }
}
