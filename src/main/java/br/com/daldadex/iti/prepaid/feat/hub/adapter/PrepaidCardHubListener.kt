/*
 * Callbacks for a hub card row: action and access taps pass the activity, tracker and card, the
 * access tap also passes whether the balance is zero, and the warning info tap passes only the
 * card type.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** What the hub's card rows do when tapped. */
interface PrepaidCardHubListener {
    fun onCardAction(activity: Activity, tracker: ItauAnalytics, card: PrepaidCardBO)
    fun onAccessCardClick(activity: Activity, tracker: ItauAnalytics, card: PrepaidCardBO, isBalanceZero: Boolean)
    fun onWarningInfoClick(activity: Activity, type: PrepaidCardType)
}
