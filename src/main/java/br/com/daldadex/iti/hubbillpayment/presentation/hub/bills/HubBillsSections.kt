package br.com.daldadex.iti.hubbillpayment.presentation.hub.bills

import br.com.daldadex.iti.hubbillpayment.routes.Deeplink
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes

/**
 * The bills sections of the hub, navigating by [routes] to the links of [deeplink]; no file of the
 * hub calls it yet.
 */
class HubBillsSections(
    private val routes: HubBillPaymentsExternalRoutes,
    private val deeplink: Deeplink
)
