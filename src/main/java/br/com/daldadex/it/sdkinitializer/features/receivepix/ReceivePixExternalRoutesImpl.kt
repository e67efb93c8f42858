/*
 * Starts receive-Pix screens: the home and key-based screens use intents from the injected router,
 * and the redirect uses the home intent from PixHub's routes.
 */
package br.com.daldadex.it.sdkinitializer.features.receivepix

import android.content.Context
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

class ReceivePixExternalRoutesImpl(
    private val router: ModularizationRouter
) : ReceivePixExternalRoutes {

    override fun openReceivePixHome(context: Context) {
        context.startActivity(router.getIntent(context))
    }

    override fun openReceivePixWithKey(context: Context, key: String) {
        // The key goes to the router as given, with no checks here.
        context.startActivity(router.getIntentWithKey(context, key))
    }

    override fun openPixRedirect(context: Context) {
        context.startActivity(PixHub.getRoutes().homeIntent(context, false))
    }
}
