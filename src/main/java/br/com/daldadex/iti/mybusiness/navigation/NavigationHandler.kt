/*
 * Routes a request for a destination outside the business module to the matching
 * MyBusinessExternalRoutes call, chosen by ExternalNavigationHost. Hosts that need no data call a
 * route directly with the stored context. Hosts that need ids read them from a typed params
 * object. The rest pass the untyped params on to extension helpers that unpack it themselves. The
 * context and the routes both come from the constructor, so one instance serves every navigation
 * request made through it.
 */
package br.com.daldadex.iti.mybusiness.navigation

import android.content.Context
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrderDetailsNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrdersNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessChargeBackNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.showNewTrackingFlow
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateAccreditation
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateAccreditationCardMachine
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateAttendanceFaq
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateMyBusinessManageCharge
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateMyBusinessSellingDetail
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateMyBusinessStatement
import br.com.daldadex.iti.mybusiness.navigation.extensions.navigateTapOnPhoneDetailStatementReceipt
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes

/**
 * Holds no state beyond these two references, so navigate can be called any number of times, in
 * any order.
 */
class NavigationHandler(private val context: Context, private val externalRoutes: MyBusinessExternalRoutes) {
    /**
     * params may be null or of a type unrelated to host, and each branch decides how to treat it.
     * Nothing is returned, so callers cannot tell whether a route opened anything.
     */
    fun navigate(host: ExternalNavigationHost, params: MyBusinessNavParams?) {
        when (host) {
            // The helper receives params unchecked and does its own type handling.
            ExternalNavigationHost.ACCREDITATION -> navigateAccreditation(
                externalRoutes,
                context,
                params
            )
            // Direct-call branches like this one ignore params entirely.
            ExternalNavigationHost.ATTENDANCE_CHAT -> externalRoutes.openAttendanceChat(context)
            ExternalNavigationHost.ATTENDANCE_FAQ -> navigateAttendanceFaq(
                externalRoutes,
                context,
                params
            )
            ExternalNavigationHost.ACCREDITATION_CARD_MACHINE -> navigateAccreditationCardMachine(
                externalRoutes,
                context,
                params
            )
            ExternalNavigationHost.ADD_MONEY_TRANSFER -> externalRoutes.openAddMoneyTransfer(
                context
            )
            ExternalNavigationHost.ACCREDITATION_CONTRACT -> externalRoutes.openAccreditationContract(
                context
            )
            ExternalNavigationHost.ACCREDITATION_MACHINE_GUIDE -> externalRoutes.openAccreditationMachineGuide(
                context
            )
            ExternalNavigationHost.ACCREDITATION_CARD_SALES -> externalRoutes.openCardSales(context)
            // A null or mismatched params falls back to a default-constructed
            // AccreditationOrdersNavParams instead of failing. For example, passing a
            // MyBusinessChargeBackNavParams here opens the route with the default merchantId and
            // tracking value.
            ExternalNavigationHost.ACCREDITATION_ORDERS -> {
                val param =
                    (params as? AccreditationOrdersNavParams) ?: AccreditationOrdersNavParams()
                // The tracking-flow value goes through showNewTrackingFlow before it reaches the
                // route.
                externalRoutes.openAccreditationOrders(
                    context,
                    param.merchantId,
                    param.newTrackingFlow.showNewTrackingFlow()
                )
            }
            // Shares its params type and default fallback with ACCREDITATION_ORDER_DETAIL, so one
            // params object can open either screen for the same order.
            ExternalNavigationHost.ACCREDITATION_PENDING_PAYMENT -> {
                val param =
                    (params as? AccreditationOrderDetailsNavParams) ?: AccreditationOrderDetailsNavParams()
                externalRoutes.openAccreditationPendingPayment(
                    context,
                    param.merchantId,
                    param.orderId,
                    param.newTrackingFlow.showNewTrackingFlow()
                )
            }
            ExternalNavigationHost.ACCREDITATION_ORDER_DETAIL -> {
                val param =
                    (params as? AccreditationOrderDetailsNavParams) ?: AccreditationOrderDetailsNavParams()
                externalRoutes.openAccreditationOrderDetail(
                    context,
                    param.merchantId,
                    param.orderId,
                    param.newTrackingFlow.showNewTrackingFlow()
                )
            }
            ExternalNavigationHost.ITI_HOME -> externalRoutes.openItiHome(context)
            ExternalNavigationHost.MY_BUSINESS_CHARGE_BACK -> externalRoutes.openChargeBack(
                context
            )
            // Only statementId is read. A null params gives the default statementId of
            // MyBusinessChargeBackNavParams, unlike MY_BUSINESS_CHARGE_BACK above, which takes no
            // params at all.
            ExternalNavigationHost.MY_BUSINESS_CHARGE_BACK_CANCELLATION -> {
                val param =
                    (params as? MyBusinessChargeBackNavParams) ?: MyBusinessChargeBackNavParams()
                externalRoutes.openChargeBackCancellation(
                    context,
                    param.statementId
                )
            }
            ExternalNavigationHost.MY_BUSINESS_MANAGE_CHARGE -> navigateMyBusinessManageCharge(
                externalRoutes,
                context,
                params
            )
            ExternalNavigationHost.MY_BUSINESS_STATEMENT -> navigateMyBusinessStatement(
                externalRoutes,
                context,
                params
            )
            ExternalNavigationHost.MY_BUSINESS_SELLING_DETAIL -> navigateMyBusinessSellingDetail(
                externalRoutes,
                context,
                params
            )
            ExternalNavigationHost.SALE_LINK -> externalRoutes.openSaleLink(context)
            ExternalNavigationHost.SALE_LINK_RATE_AND_DEADLINE -> externalRoutes.openSaleLinkRateAndDeadline(
                context
            )
            ExternalNavigationHost.SALE_PIX -> externalRoutes.openSalePix(context)
            ExternalNavigationHost.FACE_TO_FACE_SALE_PIX -> externalRoutes.openFaceToFaceSalePix(
                context
            )
            ExternalNavigationHost.SALE_SIMULATOR -> externalRoutes.openSaleSimulator(context)
            ExternalNavigationHost.TAP_ON_PHONE -> externalRoutes.openTapOnPhone(context)
            // As with the other helper branches, params is forwarded exactly as received.
            ExternalNavigationHost.TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT ->
                navigateTapOnPhoneDetailStatementReceipt(externalRoutes, context, params)
            ExternalNavigationHost.TAP_ON_PHONE_ERROR_ALLOWLIST -> externalRoutes.openTapOnPhoneErrorAllowlist(
                context
            )
            ExternalNavigationHost.TAP_ON_PHONE_RELEASE_NOTES -> externalRoutes.openTapOnPhoneReleaseNotes(
                context
            )
            // The only route called without the context.
            ExternalNavigationHost.TAP_ON_PHONE_CAPTURE_VERSIONS -> externalRoutes.openTapOnPhoneCaptureVersions()
            ExternalNavigationHost.RECEIVE_PIX -> externalRoutes.openReceivePix(context)
            ExternalNavigationHost.ITI_LOAN -> externalRoutes.openItiLoan(context)
            ExternalNavigationHost.ITI_BENEFITS -> externalRoutes.openItiBenefits(context)
        }
    }
}
