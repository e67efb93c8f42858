package br.com.daldadex.it.sdkinitializer.features.customviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.sdk.customviews.CustomViewRouter
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The custom views' screens (generic error, dialogs) open the app's deep links through the app's router and
 * close to the home, the screen the router's generic error goes back to (ModularizationRouterImpl.destinyName).
 */
class CustomViewRouterImpl(private val router: ModularizationRouter) : CustomViewRouter {

    override fun createDeeplinkIntent(context: Context, deeplink: String): Intent =
        router.getDeeplinkIntent(context, deeplink)

    override fun defaultCloseDestination(context: Context): Class<out Activity> = HomeActivity::class.java
}
