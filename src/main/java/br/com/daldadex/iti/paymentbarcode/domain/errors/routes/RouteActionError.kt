/*
 * Maps a route name to an intent. "home" yields the main screen from externalRoutes.openMain, and
 * any other value, null included, yields null for the caller to handle. externalRoutes is fetched
 * lazily from Koin, so the lookup happens only when "home" is first matched.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import org.koin.core.component.get

internal class RouteActionError : PaymentBarcodeKoinComponent {

    val externalRoutes: PaymentBarcodeExternalRoutes by lazy {
        get()
    }

    fun createRouteIntent(
        context: Context,
        route: String?,
    ): Intent? = when (route) {
        "home" -> externalRoutes.openMain(context)
        else -> null
    }

    companion object
}
