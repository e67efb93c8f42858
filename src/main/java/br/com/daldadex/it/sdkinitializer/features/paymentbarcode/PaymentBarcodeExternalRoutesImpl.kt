/*
 * Turns each navigation request from the payment barcode feature into an Android Intent. The work
 * is handed to the app's shared navigators, the modularization router or the injected Pix QR code
 * route. Each method only builds and returns the intent, and the caller starts it.
 */
package br.com.daldadex.it.sdkinitializer.features.paymentbarcode

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards

class PaymentBarcodeExternalRoutesImpl(
    private val qrCodeRoute: PixQrCodeRoute
): PaymentBarcodeExternalRoutes {

    // Home is opened as a fresh task, clearing the existing back stack
    private val intentFlags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

    override fun openMain(context: Context): Intent =
        NavigateHome.getHomeIntent2(context)
            .apply {
                // Assigning flags replaces any flags that getHomeIntent2 already set rather than
                // adding to them.
                flags = intentFlags
            }

    /**
     * The web view opens through the manage-cards navigator and is tagged with SourceMap.PAYMENT,
     * the same source that openLogin uses.
     */
    override fun openWebView(context: Context, url: String, source: String, title: String): Intent = NavigateManageCards.createIntent(context, url, source, title, SourceMap.PAYMENT)

    override fun openSupport(context: Context): Intent = NavigateManageCards.newIntent(context)

    override fun openLogin(context: Context): Intent = NavigateCardOnFile.buildIntent(
        context = context,
        sourceMap = SourceMap.PAYMENT
    )

    /**
     * Unlike openMain, this creates a new router on every call and leaves the returned intent's
     * flags unchanged.
     */
    override fun openHome(context: Context): Intent = ModularizationRouterImpl().getMainIntent(context)

    override fun openBoletoHome(context: Context): Intent {
        return qrCodeRoute.getIntent(context)
    }
}
