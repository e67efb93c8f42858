package br.com.daldadex.it.sdkinitializer.features.notificationcenter

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost

/**
 * The app's side of the notifications: a push's link opens once the user is signed in, through the app's deep
 * links; a push with no link of its own opens the home; an in-app notification shows where the session's
 * toggle for its route is on.
 */
class NotificationExternalRoutesImpl(private val router: ModularizationRouter) : NotificationExternalRoutes {

    override fun canNavigate(): Boolean = SessionUtil.instance.customerKey.isNotEmpty()

    override fun getDefaultUrl(): String = DeeplinkHost.HOME_LG.link

    override fun isRouteAvailable(route: String): Boolean = SessionUtil.isFeatureEnabled(route)

    override fun getDeepLinkIntent(context: Context, link: String): Intent = router.getDeeplinkIntent(context, link)
}
