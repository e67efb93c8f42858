/*
 * Supplies the analytics object tied to the given activity, typed as ItauAnalytics.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class ItiAnalyticsProvider(private val activity: FragmentActivity) : () -> ItauAnalytics {
    override fun invoke(): ItauAnalytics {
        // The as cast throws when getAnalytics returns anything other than an ItauAnalytics.
        return getAnalytics(activity) as ItauAnalytics
    }
}
