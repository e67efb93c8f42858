/*
 * Reads a remote toggle, saves whether it is on in the activity's shared preferences under a fixed
 * key, and then returns control through onFinished. Implementers supply the activity, the callback
 * and the LiveData, and all three must be ready before observeToggle is called.
 */
package com.daldadex.iti.features.signupcontingency

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.core.observeState
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse

interface SignupContingencyFlow {

    fun observeToggle() {
        toggleLiveData.observeState(activity) { state ->
            val enabled = if (state is StateSuccess) {
                (state.data as SignupContingencyToggleResponse).isEnabled
            } else {
                // Any state that is not a success falls back to enabled, so a failed toggle fetch
                // still stores true and still calls onFinished.
                true
            }
            activity.sharedPreferences().run {
                edit().putBoolean("ONBOARDING_CLOSURE_FLOW_TOGGLE", enabled).apply()
            }
            onFinished()
        }
    }

    val activity: FragmentActivity

    val onFinished: () -> Unit

    val toggleLiveData: LiveData<StateResponse<SignupContingencyToggleResponse>>
}
