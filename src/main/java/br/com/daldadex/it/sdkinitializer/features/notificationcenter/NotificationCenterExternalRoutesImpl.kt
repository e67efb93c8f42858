package br.com.daldadex.it.sdkinitializer.features.notificationcenter

import android.app.Application
import br.com.daldadex.iti.notificationcenter.feature.routes.ext.NotificationCenterExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import com.daldadex.iti.data.session.SessionUtil
import timber.log.Timber

/**
 * The app's side of the notification center: its screens open from inside the app, a screen reader is asked of
 * the system, the session ends before the login screen starts and errors go to the app's log.
 */
class NotificationCenterExternalRoutesImpl(private val application: Application) : NotificationCenterExternalRoutes {

    override fun isFromApp(): Boolean = true

    override fun isAccessibilityActive(): Boolean = application.isAccessibilityEnabled()

    override fun onStartLogin() = SessionUtil.logout()

    override fun logError(exception: Exception) = Timber.e(exception)
}
