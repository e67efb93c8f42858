/*
 * Fetches the activity's analytics on each call and casts it to ItauAnalytics, which throws if
 * getItiAnalytics returns any other type.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.getItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class ItauAnalyticsProvider(private val activity: FragmentActivity) : () -> ItauAnalytics {
    override fun invoke(): ItauAnalytics = activity.getItiAnalytics() as ItauAnalytics
}
