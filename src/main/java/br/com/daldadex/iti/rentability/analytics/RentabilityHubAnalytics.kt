/*
 * Builds the analytics states and actions for the automatic-yield hub screen and its tax sheet.
 * Every hub action pairs a button key with a newly created State for PAGE, and each helper
 * delegates to RentabilityAnalytics. The session id is therefore read twice per action: once for
 * the State and once for the Action.
 */
package br.com.daldadex.iti.rentability.analytics

import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object RentabilityHubAnalytics : RentabilityKoinComponent {

    /**
     * Page path: Rentabilidade/RendimentoAutomatico.
     */
    fun getAutomaticYieldState(): State =
        RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)

    fun getFaqAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.FAQ_BUTTON,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)
        )

    /**
     * The button text is appended with no separator, so actionButton "2" yields the key
     * "Anterior2".
     */
    fun getPreviousAction(actionButton: String): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.PREVIOUS_BUTTON + actionButton,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)
        )

    /**
     * The same concatenation applies here, so actionButton "2" yields the key "Proximo2".
     */
    fun getNextAction(actionButton: String): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.NEXT_BUTTON + actionButton,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)
        )

    fun getPutMoneyAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.PUT_MONEY_BUTTON,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)
        )

    fun getSimulatorAction(): Action =
        RentabilityAnalytics.createAction(
            valueKeyId = RentabilityAnalyticsConst.SIMULATOR_BUTTON,
            pageName = RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE)
        )

    /**
     * Names the tax sub-page, giving the path Rentabilidade/RendimentoAutomatico:Imposto.
     */
    fun getTaxState(): State =
        RentabilityAnalytics.createState(RentabilityAnalyticsConst.PAGE_TAX)

    /**
     * Returns a State, not an Action, and uses the close-button key as the page name, which gives
     * the path Rentabilidade/FecharImpostoRendimento.
     */
    fun getCloseTaxState(): State =
        RentabilityAnalytics.createState(RentabilityAnalyticsConst.CLOSE_BUTTON)
}
