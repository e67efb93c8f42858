package br.com.daldadex.iti.notification.routes

import android.content.Context
import android.content.Intent

/**
 * The app's side of the notification feature, handed in by the app when it starts the feature
 * (NotificationFeature.init).
 */
interface NotificationExternalRoutes {
    /** Whether the app can open a notification's link now (the user is logged in). */
    fun canNavigate(): Boolean

    /** The link a notification without its own redirect opens. */
    fun getDefaultUrl(): String

    /** Whether the app's [route] is on, so an in-app notification may show there. */
    fun isRouteAvailable(route: String): Boolean

    /** The intent that opens the app's deep [link]. */
    fun getDeepLinkIntent(context: Context, link: String): Intent
}
