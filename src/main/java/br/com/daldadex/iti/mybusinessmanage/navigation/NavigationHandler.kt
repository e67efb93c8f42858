/*
 * Dispatches an ExternalNavigationHost value to one call on MyBusinessManageExternalRoutes, using
 * the Context supplied at construction. Three hosts go through the extension functions, which read
 * the params. Every other host calls a route with only the context and ignores params. The handler
 * holds no state besides its two constructor dependencies.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation

import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes

class NavigationHandler(
    private val context: Context,
    private val externalRoutes: MyBusinessManageExternalRoutes
) {

    /**
     * params matter only for ATTENDANCE_FAQ, CHARGEBACK_HOW_TO_DEFEND and
     * TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT. For those three, null is allowed and yields default
     * params.
     */
    fun navigate(host: ExternalNavigationHost, params: MyBusinessManageNavParams?) {
        when (host) {
            ExternalNavigationHost.ATTENDANCE_FAQ -> externalRoutes.navigateToAttendanceFaq(context, params)
            ExternalNavigationHost.ATTENDANCE_CHAT -> externalRoutes.openPixSale(context)
            ExternalNavigationHost.ITI_HOME -> externalRoutes.openMyBusinessHome(context)
            ExternalNavigationHost.MY_BUSINESS_HOME -> externalRoutes.openSalesList(context)
            ExternalNavigationHost.ADD_MONEY_TRANSFER -> externalRoutes.openHelp(context)
            ExternalNavigationHost.CHARGEBACK_HOW_TO_DEFEND -> externalRoutes.navigateToHowToDefend(context, params)
            ExternalNavigationHost.SALE_LINK -> externalRoutes.openCancellations(context)
            ExternalNavigationHost.TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT -> externalRoutes.navigateToTapOnPhoneStatementDetail(context, params)
        }
    }
}
