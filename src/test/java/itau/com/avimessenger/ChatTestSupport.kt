/*
 * Sets the chat up as a host app would and waits on its store. configure returns a
 * ChatMessenger.Builder with a fixed tenant, hash, session and nickname and
 * withRoomDatabase(false), so the store is kept in memory. Callers can chain further with-calls on
 * the returned builder. Screen names from the analytics callbacks are collected in tracked. await
 * and settleStore both end with a main-looper run, because the store delivers its LiveData values
 * there after work on IO threads.
 */
package itau.com.avimessenger

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.util.analytics.AnalyticsMessengerListener
import itau.com.avimessenger.util.analytics.AnalyticsMessengerModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The chat configured the way a host app configures it, kept in memory (no Room). */
object ChatTestSupport {
    /**
     * A getter, so each use reads the current Robolectric application rather than one from an
     * earlier test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Screen names from both trackAction and trackState, in call order.
     */
    val tracked = mutableListOf<String>()

    private val analytics = object : AnalyticsMessengerListener {
        override fun trackAction(screenName: String, data: HashMap<String, String>) {
            tracked.add(screenName)
        }

        override fun trackState(screenName: String, data: HashMap<String, String>) {
            tracked.add(screenName)
        }
    }

    val model = AnalyticsMessengerModel(
        "Chat", "page", "Chat", "counter", "1", "click", "button", "login", "on", "customer", "c1",
        "accessibility", "off", "hash", keyEventCategory = "category", keyEventAction = "action", keyEventLabel = "label"
    )

    /**
     * The default listener ignores fragment requests; screen tests pass the host activity instead.
     */
    fun configure(fragmentListener: FragmentListener = object : FragmentListener {
        override fun startFragment(fragment: Fragment, addToBackStack: Boolean) = Unit
    }): ChatMessenger.Builder =
        ChatMessenger.Builder(context, analytics, model, fragmentListener) {}
            .withTenantId("tenant-1")
            .withHashId("hash-1")
            .withBklSession("bkl-1")
            .withNickname("Maria")
            .withRoomDatabase(false)

    /** Runs the main looper until the value satisfies the check (the store posts from IO threads). */
    fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
        var value: T? = null
        // The observer both keeps the LiveData active and records the latest value it delivers.
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        // Polls for up to 5 seconds: each round runs the looper, checks the latest value and
        // sleeps 20 ms. The last value is returned even if the check never passed, so the caller's
        // assert reports the failure.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(value)) break
            Thread.sleep(20)
        }
        removeObserver(observer)
        return value
    }

    /** Lets the store's writes still running on IO threads end, then runs the main looper. */
    fun settleStore() {
        val scopes = listOf(MessengerDBServiceLocator.messengerDbWrapperDataBase, MessengerDBServiceLocator.getMessageDao())
        // Joins every child job still running in the store's and the DAO's coroutine scopes, so
        // their posts are queued before the looper runs.
        runBlocking { scopes.flatMap { it.coroutineContext[Job]!!.children.toList() }.joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
