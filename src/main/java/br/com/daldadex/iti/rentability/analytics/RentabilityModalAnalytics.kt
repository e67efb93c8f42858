/*
 * Builds the analytics Action for closing the tax modal: the close key placed on the modal page
 * path Rentabilidade/RendimentoAutomaticoImposto.
 */
package br.com.daldadex.iti.rentability.analytics

import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

object RentabilityModalAnalytics : RentabilityKoinComponent {

    fun getCloseTaxAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.CLOSE_BUTTON,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE_MODAL)
        )
}
