package br.com.daldadex.iti.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes

/** The app's routes as a test gives them to NotificationFeature.init. */
class TestRoutes(
    var canNavigate: Boolean = true,
    var routeAvailable: Boolean = true
) : NotificationExternalRoutes {
    override fun canNavigate() = canNavigate
    override fun getDefaultUrl() = "iti://home"
    override fun isRouteAvailable(route: String) = routeAvailable
    override fun getDeepLinkIntent(context: Context, link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
}
