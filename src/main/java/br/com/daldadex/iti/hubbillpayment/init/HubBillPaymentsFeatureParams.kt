package br.com.daldadex.iti.hubbillpayment.init

import android.app.Application
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands the bill-payment hub when it starts it.
 */
data class HubBillPaymentsFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: HubBillPaymentsExternalRoutes
)
