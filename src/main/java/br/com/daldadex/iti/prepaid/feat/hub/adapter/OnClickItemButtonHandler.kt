/*
 * Routes a tapped prepaid card by its status: tracking and warning cards open their own screens
 * here, and every other status is passed unchanged to the wrapped handler, so handlers can be
 * chained.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.navigation.navigateToTracking
import br.com.daldadex.iti.prepaid.navigation.navigateToWarning
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class OnClickItemButtonHandler(private val onClickItemHandler: PrepaidCardBOHandler) : PrepaidCardBOHandler {

    override fun execute(activity: Activity, tracker: ItauAnalytics, bo: PrepaidCardBO, returnToHome: Boolean) {
        when (bo.status) {
            PrepaidCardStatus.TRACKING -> {
            // A null cardId is passed as an empty string rather than skipping navigation.
            activity.navigateToTracking(bo.cardId?.toString().orEmpty())
            }
            PrepaidCardStatus.WARNING -> {
            activity.navigateToWarning()
            }
            else -> onClickItemHandler.execute(activity, tracker, bo, returnToHome)
        }
    }

}
