package br.com.daldadex.it.sdkinitializer.features.managecards

import android.app.Application
import android.content.Intent
import br.com.daldadex.iti.managecards.routes.ManageCardsExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the card management opens (its routes take no context: the application's): the home and
 * the hub through the app's router, the credit card's home, the account card the prepaid card's screen.
 */
class ManageCardsExternalRoutesImpl(
    private val application: Application,
    private val router: ModularizationRouter
) : ManageCardsExternalRoutes {

    override fun defaultIntent(): Intent = router.homeIntent(application)
    override fun hubIntent(): Intent = router.createHubIntent(application)
    override fun accountCardIntent(): Intent = router.createPrepaidIntent(application)
    override fun creditCardIntent(): Intent = router.getHubIntent(false, true)
    override fun getHomeIntent(): Intent = router.homeIntent(application)
}
