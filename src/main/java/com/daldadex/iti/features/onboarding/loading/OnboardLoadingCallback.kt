package com.daldadex.iti.features.onboarding.loading

/**
 *  The loading screen's callback: the host asks it to run the loading again.
 */
interface OnboardLoadingCallback {
    fun retryLoading()
}
