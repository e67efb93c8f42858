/*
 * Reacts to a tap that carries only a card type and the current activity.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

internal interface PrepaidCardTypeHandler {
    fun onClick(activity: Activity, type: PrepaidCardType)
}
