package br.com.daldadex.it.sdkinitializer.features.addmoney

import android.content.Context
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import com.daldadex.iti.core.router.ModularizationRouter

/** Add money's way out: the app's home, and the app's deep links for the actions that aren't add money's own. */
class AddMoneyRouterImpl(private val router: ModularizationRouter) : AddMoneyRouter {

    override fun backToHome(context: Context) {
        context.startActivity(router.homeIntent(context))
    }

    override fun openDeepLink(deepLink: String, context: Context) {
        context.startActivity(router.getDeeplinkIntent(context, deepLink))
    }
}
