/*
 * Mixin that turns a toggle request's state stream into success and error callbacks. Implementers
 * supply the host, the callbacks and the LiveData.
 */
package com.daldadex.iti.libraries.awsrequest

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.onChange
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse

interface AwsToggleObserveFlow {
    val hostActivity: FragmentActivity
    val onSuccess: (Boolean) -> Unit
    val onError: () -> Unit
    val onDismiss: LiveData<StateResponse<ToggleResponse>>


    fun observeToggle() {
        // The host activity serves as the lifecycle owner for the observation.
        onDismiss.onChange(hostActivity) {
            when (it) {
                is StateSuccess -> {
                    // Passes the toggle's retorno flag from a successful response.
                    onSuccess(it.data.retorno)
                }
                is StateError -> {
                    onError()
                }
                else -> Unit
            }
        }
    }
}
