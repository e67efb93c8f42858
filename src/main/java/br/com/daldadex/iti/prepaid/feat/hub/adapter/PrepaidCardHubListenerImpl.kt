package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/**
 * A card's button goes through the button handler (tracking and warning first), the access button
 * through the item handler (with the zero balance alert when the balance is zero), and the warning
 * info through the type handler.
 */
internal class PrepaidCardHubListenerImpl(
    private val itemHandler: PrepaidCardBOHandler,
    private val buttonHandler: PrepaidCardBOHandler,
    private val typeHandler: PrepaidCardTypeHandler
) : PrepaidCardHubListener {

    override fun onCardAction(activity: Activity, tracker: ItauAnalytics, card: PrepaidCardBO) =
        buttonHandler.execute(activity, tracker, card)

    override fun onAccessCardClick(activity: Activity, tracker: ItauAnalytics, card: PrepaidCardBO, isBalanceZero: Boolean) =
        itemHandler.execute(activity, tracker, card, isBalanceZero)

    override fun onWarningInfoClick(activity: Activity, type: PrepaidCardType) =
        typeHandler.onClick(activity, type)
}
