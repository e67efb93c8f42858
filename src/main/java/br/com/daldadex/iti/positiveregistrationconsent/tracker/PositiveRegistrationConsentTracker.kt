/*
 * Tracking contract for screen views and category/action event pairs.
 */
package br.com.daldadex.iti.positiveregistrationconsent.tracker

public interface PositiveRegistrationConsentTracker {
    public fun trackScreen(screenName: String)
    public fun trackEvent(category: String, action: String)
}
