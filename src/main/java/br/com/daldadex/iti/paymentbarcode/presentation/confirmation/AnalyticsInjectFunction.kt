/*
 * When invoked, supplies the activity's analytics cast to ItauAnalytics. The cast throws
 * ClassCastException if provideAnalytics returns another type.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class AnalyticsInjectFunction(val fragmentActivity: FragmentActivity) :
    () -> ItauAnalytics {
    override fun invoke(): ItauAnalytics {
        return fragmentActivity.provideAnalytics() as ItauAnalytics
    }
}
