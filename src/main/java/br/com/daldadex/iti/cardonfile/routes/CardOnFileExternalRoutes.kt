package br.com.daldadex.iti.cardonfile.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.cardonfile.data.model.CardNumber
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap

/** The app's screens the register card flow opens; the app implements it and hands it in. */
interface CardOnFileExternalRoutes {
    fun buildCardRegisteredIntent(
        context: Context,
        cardId: String,
        cardNumber: String,
        cardBrand: CardNumber,
        sourceMap: CardOnFileSourceMap?
    ): Intent

    fun hubIntent(context: Context): Intent

    fun cardsListIntent(context: Context): Intent
}
