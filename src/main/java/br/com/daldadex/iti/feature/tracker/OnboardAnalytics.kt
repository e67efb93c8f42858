/*
 * Declares two calls that report a list of step strings; the second also takes a plans string.
 */
package br.com.daldadex.iti.feature.tracker

interface OnboardAnalytics {

    fun trackOnboardingSteps(steps: List<String>)

    fun trackOnboardingStepsFor(steps: List<String>, plans: String)

}
