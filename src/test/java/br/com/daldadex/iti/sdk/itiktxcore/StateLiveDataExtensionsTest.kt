/*
 * Tests the LiveData extensions that wrap values in StateResponse subtypes. Each test uses a fresh
 * MutableLiveData. Setters change the value at once, while the post variants queue the change on
 * the main looper, so the tests idle the looper before reading.
 */
package br.com.daldadex.iti.sdk.itiktxcore

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateLiveDataExtensionsTest {

    private val state = MutableLiveData<StateResponse<String>>()

    /**
     * With preventCopy, setting an equal success value keeps the first StateResponse object, as
     * assertSame shows. setErrorData keeps the exact throwable. postNetworkErrorData only lands
     * after the looper is idled.
     */
    @Test
    fun `states are posted and set, and an equal success is not set twice with preventCopy`() {
        state.setSuccessData("a")
        val first = state.value
        state.setSuccessData("a", preventCopy = true)
        assertSame(first, state.value)
        val error = IllegalStateException()
        setErrorData(state, error)
        assertSame(error, (state.value as StateError).error)
        postNetworkErrorData(state, error)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.value is StateNetworkError)
    }

    /**
     * A success posted with afterMinimumLoadingPeriod is held back, so after an ordinary idle the
     * value is still the loading state. Only after the clock moves by MINIMUM_LOADING_PERIOD does
     * "done" replace it.
     */
    @Test
    fun `a success waits for the rest of the minimum loading period`() {
        postLoadingData(state)
        shadowOf(Looper.getMainLooper()).idle()
        postSuccessData(state, "done", afterMinimumLoadingPeriod = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.value is StateLoading)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MINIMUM_LOADING_PERIOD))
        assertEquals("done", state.value?.getSuccessData<String>())
    }
}
