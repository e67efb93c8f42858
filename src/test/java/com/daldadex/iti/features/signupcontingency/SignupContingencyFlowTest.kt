/*
 * Implements SignupContingencyFlow with a Flow whose toggle LiveData the test writes to directly.
 * It calls observeToggle once, then pushes a success and an error. After each push, it checks the
 * stored toggle and how many times onFinished ran.
 */
package com.daldadex.iti.features.signupcontingency

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignupContingencyFlowTest {

    /**
     * The MutableLiveData is exposed as toggleLiveData, so values set on live reach the observer
     * that observeToggle registers.
     */
    private class Flow(override val activity: FragmentActivity) : SignupContingencyFlow {
        var finished = 0
        val live = MutableLiveData<StateResponse<SignupContingencyToggleResponse>>()
        override val onFinished: () -> Unit = { finished++ }
        override val toggleLiveData: LiveData<StateResponse<SignupContingencyToggleResponse>> = live
    }

    @Test
    fun toggleIsStoredAndErrorCountsAsEnabled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flow = Flow(activity)
        flow.observeToggle()

        flow.live.value = StateSuccess(SignupContingencyToggleResponse(isEnabled = false))
        // A default of true proves the disabled toggle was actually written.
        assertFalse(activity.sharedPreferences().getBoolean("ONBOARDING_CLOSURE_FLOW_TOGGLE", true))

        flow.live.value = StateError(RuntimeException("offline"))
        // A default of false proves the error stored the toggle as true.
        assertTrue(activity.sharedPreferences().getBoolean("ONBOARDING_CLOSURE_FLOW_TOGGLE", false))
        // onFinished runs once for the success and once for the error.
        assertEquals(2, flow.finished)
    }
}
