/*
 * Declares the feature's navigation as functions that each build an Intent for one screen from a
 * context and that screen's input, and leave starting it to the caller. Screens that need input
 * take a routes.params type or a plain value; the rest need only the context.
 */
package br.com.daldadex.iti.pix.keys.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams

/** The feature's screens, as intents (PixMyKeysRoutesImpl). */
interface PixMyKeysRoutes {
    fun keyInfoIntent(context: Context, params: PixKeyInfoParams): Intent
    fun confirmCreateKeyIntent(context: Context, params: ConfirmCreateKeyActivityParams): Intent
    fun confirmationCreateKeyIntent(context: Context, params: PixMyKeysIntentParams): Intent
    fun userKeysTransferIntent(context: Context, params: PixUserKeysTransferParams): Intent
    fun deleteKeySolicitationSentIntent(context: Context): Intent
    fun selectKeyCategoryIntent(context: Context): Intent
    /**
     * email and phone are nullable, so a caller may pass null when it has no value.
     */
    fun registerEmailKeyIntent(context: Context, email: String?): Intent
    fun registerPhoneKeyIntent(context: Context, phone: String?): Intent
    fun whichKeyToChooseIntent(context: Context): Intent
    fun createKeySolicitationSentIntent(context: Context, hasStatements: Boolean): Intent
    /**
     * type picks one of the PixKeyErrorRouteType failures; hasStatements goes alongside, as it
     * does for createKeySolicitationSentIntent.
     */
    fun genericErrorIntent(context: Context, type: PixKeyErrorRouteType, hasStatements: Boolean): Intent
    fun userKeysIntent(context: Context): Intent
    fun keyAlreadyRegisteredIntent(context: Context, key: String): Intent
    fun keyAlreadyClaimedIntent(context: Context): Intent
    /**
     * Takes the same PixKeyFeedbackParams that PixUserKeysTransferState.Success carries.
     */
    fun keyFeedbackIntent(context: Context, pixKeyFeedbackParams: PixKeyFeedbackParams): Intent
    fun myKeysOnboardingIntent(context: Context): Intent

    /** The first screen of a key creation asked for by another flow (CreateKeyService). */
    fun createKeyIntent(context: Context): Intent
}
