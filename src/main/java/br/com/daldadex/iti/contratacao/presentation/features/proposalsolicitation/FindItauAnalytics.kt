/*
 * invoke asks the activity for its analytics through provideAnalytics and narrows the result to
 * ItauAnalytics.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class FindItauAnalytics(private val activity: FragmentActivity): () -> ItauAnalytics{
    override fun invoke(): ItauAnalytics {
        return getItauAnalytics()
    }

    fun getItauAnalytics(): ItauAnalytics {
        // The cast throws if provideAnalytics supplies an implementation that is not
        // ItauAnalytics.
        return activity.provideAnalytics() as ItauAnalytics
    }
}
