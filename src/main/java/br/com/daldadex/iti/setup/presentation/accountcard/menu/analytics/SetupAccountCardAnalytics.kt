/*
 * Sends account card menu analytics. The screen and each tap share a path made of Setup, CConta
 * and the card's labels; an action's extras put its label before that same path.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu.analytics

import br.com.daldadex.iti.setup.presentation.accountcard.common.analytics.SetupAccountCardAnalyticsUtil
import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.AccountCardEnum
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class SetupAccountCardAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreen(typeCard: AccountCardEnum) = setupAnalytics.trackScreen(buildEventPath(typeCard))

    fun trackHeaderClick(typeCard: AccountCardEnum) {
        // The close tap's label is the literal Fechar for every card type.
        setupAnalytics.trackAction(buildEventPath(typeCard), listOf("Fechar") + buildEventPath(typeCard))
    }

    fun trackPrimaryClick(typeCard: AccountCardEnum) {
        setupAnalytics.trackAction(
            buildEventPath(typeCard),
            listOf(SetupAccountCardAnalyticsUtil.getCardRequestAction(typeCard)) + buildEventPath(typeCard)
        )
    }

    /**
     * The loading screen's path is fixed to the virtual card and does not depend on a card type.
     */
    fun trackLoading() = setupAnalytics.trackScreen(listOf("Setup", "CConta", "Virtual", "Carregando"))

    private fun buildEventPath(typeCard: AccountCardEnum): List<String> =
        listOf("Setup", "CConta") + SetupAccountCardAnalyticsUtil.getCardLabels(typeCard)
}
