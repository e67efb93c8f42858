/*
 * Gets the analytics object for the activity through provideAnalytics and narrows it to
 * ItauAnalytics.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class PixPendingActivityInjectItiAnalytics(
    private val activity: FragmentActivity
) : Function0<ItauAnalytics> {

    override fun invoke(): ItauAnalytics {
        // Throws at runtime if provideAnalytics returns another implementation.
        return provideAnalytics(activity) as ItauAnalytics
    }
}
