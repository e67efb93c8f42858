/*
 * Declares navigation entry points for card screens, where callers pass a Context plus ids, a
 * card, a type, a status or flags. Nearly every member returns an Intent for the caller to start.
 * The implementing class decides the target screen and the extras for each one. showCardDialog is
 * the exception: it acts directly on an AppCompatActivity and returns nothing.
 */
package br.com.daldadex.iti.multiplecard.routes

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType

interface MultipleCardExternalRoutes {

    fun openCardDetails(context: Context): Intent
    fun openCardLimits(context: Context): Intent
    fun openCardHome(context: Context): Intent
    fun openCardWithDetails(context: Context, card: CardBO): Intent
    fun openCardList(context: Context): Intent
    /**
     * cardId is a non-null Long here, so callers must already have an id before routing by status.
     */
    fun openCardByStatus(context: Context, cardId: Long, status: CardStatus): Intent
    fun openCardSettings(context: Context): Intent
    fun openCardByTypeAndStatus(
        context: Context,
        cardId: Long,
        type: CardType,
        status: CardStatus
    ): Intent

    fun openCardOptions(context: Context, issueExpired: Boolean): Intent
    fun showCardDialog(activity: AppCompatActivity, realCard: Boolean, includeVirtual: Boolean)
    fun openCardActivation(context: Context): Intent
    fun openCardTransactions(context: Context, cardId: Long, accountId: Long): Intent
    fun openCardFlags(context: Context, returnBiometry: Boolean, comingFromBackend: Boolean): Intent
    fun openCardHelp(context: Context): Intent
    fun startHomeLoggedIn(context: Context): Intent
    fun cardDeliveryAddressAddressNotDeliverableActivity(context: Context): Intent
}
