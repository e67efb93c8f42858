/*
 * Supplies the activity's analytics instance, requiring it to be an ItauAnalytics, whenever it is
 * invoked.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class ItauAnalyticsProvider(
    private val activity: FragmentActivity,
) : Function0<ItauAnalytics> {
    override fun invoke(): ItauAnalytics = getItauAnalytics()

    private fun getItauAnalytics(): ItauAnalytics {
        // If the analytics object returned for this activity is not an ItauAnalytics, the cast
        // throws.
        return provideAnalytics(activity) as ItauAnalytics
    }
}
