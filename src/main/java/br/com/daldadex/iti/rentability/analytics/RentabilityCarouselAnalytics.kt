/*
 * Builds analytics events for the carousel pages. Each click event creates a fresh page State and
 * wraps it in an Action that carries the session id.
 */
package br.com.daldadex.iti.rentability.analytics

import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object RentabilityCarouselAnalytics : RentabilityKoinComponent {

    fun getPageState(pageName: String): State =
        RentabilityAnalytics.createState(pageName)

    /**
     * For example, getClickAction("PageA", "Proximo") gives an Action with key "Proximo" on the
     * page path Rentabilidade/PageA.
     */
    fun getClickAction(pageName: String, actionClick: String,): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = actionClick,
            pageName = RentabilityAnalytics.createState(pageName)
        )

    /**
     * The page and the key are both fixed constants, so this needs no parameters.
     */
    fun getIncomeTaxAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.TAX_CARD,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.ARGUMENT_THREE_PAGE)
        )
}
