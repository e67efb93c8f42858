package com.daldadex.iti.features.onboarding.loading

/**
 *  An action represents a one-time event.
 */
sealed class OnboardLoadingAction {
    /**
     * Posted to actionLiveData when the user asks to retry.
     */
    object Retry : OnboardLoadingAction()
}
