/*
 * Answers the multiple card feature's screen requests with intents. Nearly all of them are the
 * router's prepaid card intent, whatever card ids, types, statuses or flags are passed. Help and
 * the logged-in home also come from the router, and only the undeliverable-address screen is built
 * directly. Except for showCardDialog, the methods return intents and leave starting them to the
 * caller.
 */
package br.com.daldadex.it.sdkinitializer.features.multiplecard

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.AddressNotDeliverableActivity
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The app's screens the multiple card feature opens: the card's screens are the prepaid card's (the app's
 * router), help and the logged-in home the router's, the undeliverable address the tracking's own screen.
 */
class MultipleCardExternalRoutesImpl(private val router: ModularizationRouter) : MultipleCardExternalRoutes {

    /**
     * Every route here that returns createPrepaidIntent gives the caller the same screen, so
     * arguments such as card, cardId, type and status never change the result.
     */
    override fun openCardDetails(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardLimits(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardHome(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardWithDetails(context: Context, card: CardBO): Intent = router.createPrepaidIntent(context)
    override fun openCardList(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardByStatus(context: Context, cardId: Long, status: CardStatus): Intent =
        router.createPrepaidIntent(context)
    override fun openCardSettings(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardByTypeAndStatus(context: Context, cardId: Long, type: CardType, status: CardStatus): Intent =
        router.createPrepaidIntent(context)
    override fun openCardOptions(context: Context, issueExpired: Boolean): Intent = router.createPrepaidIntent(context)

    /**
     * The only route that starts an activity itself, using the activity as its context; realCard
     * and includeVirtual do not change the target.
     */
    override fun showCardDialog(activity: AppCompatActivity, realCard: Boolean, includeVirtual: Boolean) {
        activity.startActivity(router.createPrepaidIntent(activity))
    }

    override fun openCardActivation(context: Context): Intent = router.createPrepaidIntent(context)
    override fun openCardTransactions(context: Context, cardId: Long, accountId: Long): Intent =
        router.createPrepaidIntent(context)
    override fun openCardFlags(context: Context, returnBiometry: Boolean, comingFromBackend: Boolean): Intent =
        router.createPrepaidIntent(context)
    /**
     * Help goes to the router's help intent, not the prepaid screen.
     */
    override fun openCardHelp(context: Context): Intent = router.helpIntent(context)
    override fun startHomeLoggedIn(context: Context): Intent = router.homeIntent(context)
    /**
     * Built with an explicit component, so it opens the tracking module's own activity without
     * going through the router.
     */
    override fun cardDeliveryAddressAddressNotDeliverableActivity(context: Context): Intent =
        Intent(context, AddressNotDeliverableActivity::class.java)
}
