package br.com.daldadex.iti.hubbillpayment.routes

import android.content.Context

/**
 * The app's navigation: a link of the bill-payment hub (an insight's button or action) opens there.
 */
interface HubBillPaymentsExternalRoutes {
    fun navigate(context: Context, link: String)
}
