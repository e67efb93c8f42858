package br.com.daldadex.it.sdkinitializer.features.home

import android.content.Context
import br.com.daldadex.iti.home.common.providers.HomeNavigationExternalRoutesProvider
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.navigation.ItiNavigation

/**
 * The home bar's buttons: the QR code one opens the pix QR code reader; the notification one opens the
 * screen registered under [NOTIFICATION_CENTER_ROUTE] (the notification center's list, registered by
 * initializeFeatures).
 */
class HomeNavigationExternalRoutesImpl(private val pixQrCodeRoute: PixQrCodeRoute) : HomeNavigationExternalRoutesProvider {

    override fun navigateToQrCodeActivity(context: Context) {
        context.startActivity(pixQrCodeRoute.getIntent(context))
    }

    override fun navigateToNotificationActivity(context: Context) {
        ItiNavigation.navigate(context, NOTIFICATION_CENTER_ROUTE)
    }

    companion object {
        const val NOTIFICATION_CENTER_ROUTE = "NOTIFICATION_CENTER"
    }
}
