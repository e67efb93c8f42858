/*
 * Checks the StateResponse extensions on MutableLiveData and the observer helpers: which state
 * each post or set call produces, that posts made before delivery are merged, that observeNonNull
 * drops nulls, and that a SingleLiveEvent reaches only one observer. A lifecycle owner fixed at
 * RESUMED makes every observer active at once. The main looper is idled so posted values reach
 * those observers before the assertions.
 */
package com.daldadex.iti.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.util.SingleLiveEvent
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveDataStatesTest {

    /**
     * The registry is moved to RESUMED when it is built and never moved again, so observers stay
     * active for the whole test.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * The helper registers the observer first, then publishes, then idles the main looper, since
     * postValue delivers through the main thread; it returns every state seen, in order.
     */
    private fun <T> MutableLiveData<StateResponse<T>>.seen(publish: MutableLiveData<StateResponse<T>>.() -> Unit): List<StateResponse<T>> {
        val states = mutableListOf<StateResponse<T>>()
        observeChanges(owner) { states += it }
        publish()
        ShadowLooper.idleMainLooper()
        return states
    }

    @Test
    fun `observers get the data of a success and the throwable of an error`() {
        val failure = IllegalStateException("refused")

        val success = MutableLiveData<StateResponse<String>>().seen { postSuccess("paid") }.single()
        val error = MutableLiveData<StateResponse<String>>().seen { setError(failure) }.single()

        assertEquals("paid", (success as StateSuccess).data)
        assertSame(failure, (error as StateError).error)
        assertEquals("paid", success.dataOrNull())
    }

    @Test
    fun `failures without an answer reach observers as a network error, retryable ones as cancelled`() {
        val states = MutableLiveData<StateResponse<Int>>()

        // Only the final state from postEmpty is checked; it must be a network error.
        assertTrue(states.seen { postEmpty() }.last() is StateNetworkError)
        // postFailure with no throwable gives a network error, while one with an IOException gives
        // a StateError; clearLoading also ends in a network error, and a retryable error becomes
        // StateCancelled.
        assertTrue(MutableLiveData<StateResponse<Int>>().seen { postFailure() }.single() is StateNetworkError)
        assertTrue(MutableLiveData<StateResponse<Int>>().seen { postFailure(IOException()) }.single() is StateError)
        assertTrue(MutableLiveData<StateResponse<Int>>().seen { clearLoading() }.single() is StateNetworkError)
        assertTrue(MutableLiveData<StateResponse<Int>>().seen { postRetryableError(IOException()) }.single() is StateCancelled)
    }

    @Test
    fun `several posts before the main thread runs deliver only the last state`() {
        // Both posts happen before the looper runs; LiveData keeps one pending value, so the
        // second post replaces the first and only 2 is delivered.
        val states = MutableLiveData<StateResponse<Int>>().seen {
            postSuccess(1)
            postSuccess(2)
        }

        assertEquals(listOf(2), states.map { (it as StateSuccess).data })
    }

    @Test
    fun `non-null observers skip nulls and a single event is delivered once`() {
        val values = mutableListOf<String>()
        val text = MutableLiveData<String?>()
        // The null set is skipped by observeNonNull, so only "a" is recorded.
        text.observeNonNull(owner) { values += it }
        text.value = null
        text.value = "a"

        val event = SingleLiveEvent<String>()
        val events = mutableListOf<String>()
        // The value is set before anyone observes. The first observer receives it, and the second
        // gets nothing, so events holds a single entry.
        event.value = "open"
        event.observe(owner) { events += it }
        event.observe(owner) { events += it }

        assertEquals(listOf("a"), values)
        assertEquals(listOf("open"), events)
    }
}
