package br.com.daldadex.iti.feature.tracker

/**
 * [OnboardTracker] over the app's [OnboardAnalytics]: each event is sent as the steps
 * (kind of event, screen name and, for failures, the error message).
 */
class OnboardTrackerImpl(private val onboardAnalytics: OnboardAnalytics) : OnboardTracker {

    override fun onboardStarted(name: String) = track("started", name)

    override fun onboardStepViewed(name: String) = track("viewed", name)

    override fun onboardStepCompleted(name: String) = track("completed", name)

    override fun onboardStepFailed(name: String, errorMessage: String) = track("failed", name, errorMessage)

    override fun onboardStepSkipped(name: String) = track("skipped", name)

    override fun onboardFieldFilled(name: String) = track("filled", name)

    override fun onboardFieldError(name: String, errorMessage: String) = track("field_error", name, errorMessage)

    override fun onboardFinished(name: String) = track("finished", name)

    override fun onboardCancelled(name: String) = track("cancelled", name)

    private fun track(vararg steps: String) = onboardAnalytics.trackOnboardingSteps(steps.toList())
}
