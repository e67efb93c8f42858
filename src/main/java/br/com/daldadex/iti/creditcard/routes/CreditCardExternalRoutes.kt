/*
 * Declares how other features reach credit card screens. The two open members start a screen
 * themselves, and every other member returns an Intent for the caller to launch. Every member
 * takes the caller's Context. Each screen's inputs arrive as typed arguments: card numbers as
 * strings, card keys as integers, flags, or view-data objects.
 */
package br.com.daldadex.iti.creditcard.routes

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData

interface CreditCardExternalRoutes {
    fun openHome(context: Context)
    fun openOnboarding(context: Context)

    fun getHomeIntent(context: Context): Intent
    fun getOnboardingIntent(context: Context): Intent
    fun getLimitIntent(context: Context): Intent
    fun getCardIntent(context: Context): Intent
    fun getInvoiceIntent(context: Context): Intent
    fun getBlockIntent(context: Context): Intent
    fun getDetailIntent(context: Context, cardNumber: String): Intent
    fun getIndexedDetailIntent(context: Context, cardNumber: String, index: Int): Intent
    /**
     * Overloaded with the next getSecureIntent. This one identifies the card by number; the other
     * drops the card number and takes an origin and a screen name instead.
     */
    fun getSecureIntent(context: Context, cardNumber: String, physical: Boolean, shift: Boolean): Intent
    /** The screen of another feature that the app opens by its origin and screen name (the denied screen's credit profile). */
    fun getSecureIntent(context: Context, physical: Boolean, shift: Boolean, origin: String, screenName: String): Intent
    /** The screen that a server-given link (deeplink) names. */
    fun getTargetIntent(context: Context, link: String): Intent
    /**
     * cardKey is an Int, while the detail, name and close routes take a String cardNumber, so the
     * two identifiers cannot be swapped.
     */
    fun getAmountIntent(context: Context, cardKey: Int): Intent
    fun getReissueIntent(context: Context, data: ReissueViewData): Intent
    fun getStatusIntent(context: Context, imagePath: String): Intent
    fun getHelpIntent(context: Context): Intent
    fun getOptionIntent(context: Context, cardKey: Int): Intent
    fun getNameIntent(context: Context, cardNumber: String): Intent
    fun getFlaggedIntent(context: Context, cardNumber: String, physical: Boolean): Intent
    fun getMenuIntent(context: Context): Intent
    /**
     * Only status is required, and the three flags default to false. Kotlin fixes these defaults
     * on the interface, because an override cannot declare its own defaults.
     */
    fun getSettingsIntent(context: Context, status: PhysicalCardStatus, confirmed: Boolean = false, direct: Boolean = false, virtual: Boolean = false): Intent
    fun getCloseIntent(context: Context, cardNumber: String): Intent
    fun getIndexIntent(context: Context, cardKey: Int): Intent
    fun getCancelIntent(context: Context): Intent
    fun getWalletIntent(context: Context): Intent
    fun getNewCardIntent(context: Context): Intent
    fun getEventIntent(context: Context, cardId: String): Intent
    /**
     * These three members drop the get prefix but still only build an Intent, like the rest.
     */
    fun bankSlipPaymentIntent(context: Context, barcode: String): Intent
    fun withoutBalanceIntent(context: Context): Intent
    fun backIntent(context: Context): Intent
    fun getPartialIntent(context: Context, physical: Boolean, error: Boolean, cardId: String, scenario: String): Intent
}
