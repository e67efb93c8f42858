package com.daldadex.iti.features.onboarding.biometry

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryDTO

/**
 * The capture screen's state between the screen and the auth SDK's facial capture: whether a capture runs and
 * the last answer. A screen that stops (goes to the background) stops its capture.
 */
class FacialBiometryPresenter : DefaultLifecycleObserver {

    var isCaptureActive = false
    var biometryDTO: BiometryDTO? = null

    /** A new capture screen: nothing runs, no answer yet. */
    fun initialize() {
        isCaptureActive = false
        biometryDTO = null
    }

    override fun onStop(owner: LifecycleOwner) {
        isCaptureActive = false
    }
}
