/*
 * Opens hub bill payment links by turning them into the app's deep link intents through the
 * router.
 */
package br.com.daldadex.it.sdkinitializer.features.hubbillpayment

import android.content.Context
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/** An insight's link opens as the app's deep link. */
class HubBillPaymentsExternalRoutesImpl(private val router: ModularizationRouter) : HubBillPaymentsExternalRoutes {
    /**
     * Starts the activity at once and returns no intent to the caller.
     */
    override fun navigate(context: Context, link: String) = context.startActivity(router.getDeeplinkIntent(context, link))
}
