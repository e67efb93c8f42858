package br.com.daldadex.it.sdkinitializer.features.limits

import android.content.Context
import br.com.daldadex.iti.limits.routes.LimitsExternalRouter
import com.daldadex.iti.core.router.ModularizationRouter

/** The links the limits open outside themselves (their FAQ), opened as the app's deep links. */
class LimitsExternalRouterImpl(private val router: ModularizationRouter) : LimitsExternalRouter {

    override fun openExternal(context: Context, url: String) {
        context.startActivity(router.getDeeplinkIntent(context, url))
    }
}
