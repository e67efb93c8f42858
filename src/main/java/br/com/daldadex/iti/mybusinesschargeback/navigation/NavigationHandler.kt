/*
 * Sends navigation that leaves this feature to the routes the host app supplies, using the context
 * the handler was built with.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation

import android.content.Context
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes

/** Opens the other features' screens through the app's routes. */
internal class NavigationHandler(private val context: Context, private val externalRoutes: MyBusinessChargebackExternalRoutes) {

    /**
     * The when handles five hosts, and each leads to exactly one route call.
     */
    fun navigate(host: ExternalNavigationHost, callToAction: CallToActionVO? = null) {
        when (host) {
            ExternalNavigationHost.ATTENDANCE_FAQ -> externalRoutes.openAttendanceFaq(context)
            ExternalNavigationHost.ATTENDANCE_CHAT -> externalRoutes.openAttendanceChat(context)
            ExternalNavigationHost.ITI_HOME -> externalRoutes.openItiHome(context)
            ExternalNavigationHost.MY_BUSINESS_HOME -> externalRoutes.openMyBusinessHome(context)
            // The only branch that passes data: the enum's own segue is the link opened, so
            // changing that constant changes the destination.
            ExternalNavigationHost.ADD_MONEY_TRANSFER -> externalRoutes.openLink(context, host.segue)
        }
    }
}
