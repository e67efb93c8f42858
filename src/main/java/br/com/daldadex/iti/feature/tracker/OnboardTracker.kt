/*
 * Declares onboarding callbacks, each keyed by a name string, with the failure and field-error
 * calls also taking an error message. Nothing here enforces an order between start, steps and
 * finish.
 */
package br.com.daldadex.iti.feature.tracker

interface OnboardTracker {
    fun onboardStarted(name: String)
    fun onboardStepViewed(name: String)
    fun onboardStepCompleted(name: String)
    fun onboardStepFailed(name: String, errorMessage: String)
    fun onboardStepSkipped(name: String)
    fun onboardFieldFilled(name: String)
    fun onboardFieldError(name: String, errorMessage: String)
    fun onboardFinished(name: String)
    fun onboardCancelled(name: String)
}
