/*
 * Declares a public contract with four onboarding events: start, completion, skip and error.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

public interface OnboardingAnalyticsTracker {
    public fun trackOnboardingStart()

    public fun trackOnboardingComplete()

    public fun trackOnboardingSkip()

    public fun trackOnboardingError()
}
