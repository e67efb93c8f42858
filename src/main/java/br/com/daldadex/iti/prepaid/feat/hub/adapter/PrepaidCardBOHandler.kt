/*
 * Contract for handling a tapped card item, given the activity to navigate from, an analytics
 * tracker and the card; showSheet defaults to false.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal interface PrepaidCardBOHandler {
    fun execute(
        activity: Activity,
        analytics: ItauAnalytics,
        bo: PrepaidCardBO,
        showSheet: Boolean = false,
    )
}
