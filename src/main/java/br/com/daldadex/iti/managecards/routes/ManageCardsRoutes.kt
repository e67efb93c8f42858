/*
 * Declares the intents the app uses to open the feature's activities and implements them by
 * pointing each at its activity class.
 */
package br.com.daldadex.iti.managecards.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.managecards.data.model.ManageCardsSourceMap
import br.com.daldadex.iti.managecards.routes.params.CardValidationParams
import br.com.daldadex.iti.managecards.ui.activity.ManageCardsActivity
import br.com.daldadex.iti.managecards.ui.activity.VerifyCardActivity

/** The feature's own screens, for the app to open. */
interface ManageCardsRoutes {
    fun manageCardsIntent(context: Context): Intent

    fun verifyCardIntent(context: Context, params: CardValidationParams, sourceMap: ManageCardsSourceMap?): Intent
}

internal class ManageCardsRoutesImpl : ManageCardsRoutes {
    override fun manageCardsIntent(context: Context): Intent = Intent(context, ManageCardsActivity::class.java)

    /**
     * The card data goes under "CARD_DATA" and the source map's name under "SOURCE_MAP"; a null
     * source map still puts the key, with a null string.
     */
    override fun verifyCardIntent(
        context: Context,
        params: CardValidationParams,
        sourceMap: ManageCardsSourceMap?
    ): Intent = Intent(context, VerifyCardActivity::class.java)
        .putExtra("CARD_DATA", params)
        .putExtra("SOURCE_MAP", sourceMap?.name)
}
