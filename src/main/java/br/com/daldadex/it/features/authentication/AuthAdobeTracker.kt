package br.com.daldadex.it.features.authentication

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The sign-in's analytics, taken by implementing it (the sign-in screens, dialogs and use cases): each step
 * is a page of the sign-in section, each tap a click on it, sent through the app's [AdobeTracker].
 */
interface AuthAdobeTracker {

    /** The sign-in call [event] started. */
    fun trackEvent(event: String) = AdobeTracker.trackAction(SECTION, event)

    /** The sign-in call [event] came back. */
    fun trackFailure(event: String) = AdobeTracker.trackAction(SECTION, event)

    /** The sign-in call [event] failed with [error]. */
    fun trackException(event: String, error: Throwable) =
        AdobeTracker.trackAction(SECTION, AdobeTracker.buildStateName(event, error.javaClass.simpleName))

    fun trackPageView() = AdobeTracker.trackState(SECTION, "PageView")

    fun trackBackClick() = AdobeTracker.trackAction(SECTION, "Back")

    fun trackDismiss() = AdobeTracker.trackAction(SECTION, "Dismiss")

    fun onLoginStarted() = AdobeTracker.trackState(SECTION, "LoginStarted")

    fun onLoginFailed() = AdobeTracker.trackState(SECTION, "LoginFailed")

    fun onAccountUnlocked() = AdobeTracker.trackState(SECTION, "AccountUnlocked")

    fun onTokenExpired() = AdobeTracker.trackState(SECTION, "TokenExpired")

    fun onSessionExpired() = AdobeTracker.trackState(SECTION, "SessionExpired")

    fun onPasswordReset() = AdobeTracker.trackState(SECTION, "PasswordReset")

    fun onDialogDismissed() = AdobeTracker.trackState(SECTION, "DialogDismissed")

    companion object {
        const val SECTION = "Login"
    }
}
