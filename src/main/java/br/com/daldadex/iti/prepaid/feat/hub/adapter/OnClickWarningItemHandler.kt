/*
 * A tap on a warning item opens the card detail screen for the given card type, with no other
 * checks or tracking.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.navigation.goToCardDetail

internal class OnClickWarningItemHandler : PrepaidCardTypeHandler {
    override fun onClick(activity: Activity, type: PrepaidCardType) {
        activity.goToCardDetail(type)
    }
}
