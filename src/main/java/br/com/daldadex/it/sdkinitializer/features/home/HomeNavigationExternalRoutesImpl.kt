package br.com.daldadex.it.sdkinitializer.features.home

import android.content.Context
import br.com.daldadex.iti.home.common.providers.HomeNavigationExternalRoutesProvider
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import timber.log.Timber

/**
 * The home bar's buttons: the QR code one opens the pix QR code reader; the notification one opens the
 * screen registered under [NOTIFICATION_CENTER_ROUTE] (no notification list screen is in the tree: until one
 * registers it, the tap is logged and the home stays).
 */
class HomeNavigationExternalRoutesImpl(private val pixQrCodeRoute: PixQrCodeRoute) : HomeNavigationExternalRoutesProvider {

    override fun navigateToQrCodeActivity(context: Context) {
        context.startActivity(pixQrCodeRoute.getIntent(context))
    }

    override fun navigateToNotificationActivity(context: Context) {
        try {
            ItiNavigation.navigate(context, NOTIFICATION_CENTER_ROUTE)
        } catch (exception: IllegalStateException) {
            Timber.w(exception)
        }
    }

    companion object {
        const val NOTIFICATION_CENTER_ROUTE = "NOTIFICATION_CENTER"
    }
}
