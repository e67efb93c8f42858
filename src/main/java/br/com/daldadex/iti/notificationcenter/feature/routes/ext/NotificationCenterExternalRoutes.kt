package br.com.daldadex.iti.notificationcenter.feature.routes.ext

/**
 * The app's side of the notification center, registered by the app in its Koin.
 */
interface NotificationCenterExternalRoutes {
    /** Whether the screen was opened from inside the app. */
    fun isFromApp(): Boolean

    /** Whether an accessibility service (a screen reader) is on. */
    fun isAccessibilityActive(): Boolean

    /** Called before the login screen is started. */
    fun onStartLogin()

    fun logError(exception: Exception)
}
