package br.com.daldadex.it.sdkinitializer.features.cardonfile

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.cardonfile.data.model.CardNumber
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the register card flow opens: a registered card and the card list go to the card
 * management's list (ManageCardsFeature must be started), the hub through the app's router.
 */
class CardOnFileExternalRoutesImpl(private val router: ModularizationRouter) : CardOnFileExternalRoutes {

    override fun buildCardRegisteredIntent(
        context: Context,
        cardId: String,
        cardNumber: String,
        cardBrand: CardNumber,
        sourceMap: CardOnFileSourceMap?
    ): Intent = ManageCardsFeature.getRoutes().manageCardsIntent(context)

    override fun hubIntent(context: Context): Intent = router.createHubIntent(context)

    override fun cardsListIntent(context: Context): Intent = ManageCardsFeature.getRoutes().manageCardsIntent(context)
}
