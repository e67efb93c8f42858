/*
 * Turns a navigation request into the matching SaleSimulatorExternalRoutes call, passing the
 * stored Context and only the arguments that destination takes. Amount and plan are passed on as
 * they are, even when null.
 */
package br.com.daldadex.iti.salesimulator.data.routes

import android.content.Context

import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.routes.NavigationHandler
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorExternalRoutes

class NavigationHandlerImpl(
    private val context: Context,
    private val externalRoutes: SaleSimulatorExternalRoutes
) : NavigationHandler {

    override fun navigate(
        host: ExternalNavigationType,
        amount: Double?,
        machineModel: String?,
        plan: InstallmentOption?,
        faqCode: String?
    ) {
        // Any type not listed here reaches the empty else branch and does nothing.
        when (host) {
            ExternalNavigationType.SALE_LINK_RATE_AND_DEADLINE -> externalRoutes.openRateAndDeadline(context)
            ExternalNavigationType.SALE_LINK_FLOW -> externalRoutes.openLinkFlow(context, amount, plan)
            ExternalNavigationType.SALE_PIX_FLOW -> externalRoutes.openPixFlow(context, amount)
            // Both machine flows need a non-null machineModel, or !! throws NullPointerException
            // before any route opens.
            ExternalNavigationType.SALE_MACHINE_FLOW -> externalRoutes.openMachineFlow(context, amount, machineModel!!, plan)
            ExternalNavigationType.SALE_ITI_TAP_FLOW -> externalRoutes.openItiTapFlow(context, amount, machineModel!!, plan)
            // faqCode must also be non-null here, or !! throws.
            ExternalNavigationType.FAQ -> externalRoutes.openFaq(context, faqCode!!)
            ExternalNavigationType.CHAT -> externalRoutes.openChat(context)
            else -> {}
        }
    }

}
