/*
 * Sends screen and action analytics for the account card create-password step. Every event path is
 * "Setup", "CConta", the card's labels from SetupAccountCardAnalyticsUtil, then "CriarSenha".
 */
package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.create.analytics

import br.com.daldadex.iti.setup.presentation.accountcard.common.analytics.SetupAccountCardAnalyticsUtil
import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.AccountCardEnum
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class CreateRequestAccountCardAnalytics(private val setupAnalytics: SetupAnalytics) {
    companion object

    fun trackCreateScreen(typeCard: AccountCardEnum) = setupAnalytics.trackScreen(buildEventPath(typeCard))

    fun trackShowPassword(typeCard: AccountCardEnum) {
        // The path is passed twice: once as the screen path and once with the action label in
        // front, e.g. ["MostrarSenha", "Setup", "CConta", labels…, "CriarSenha"].
        setupAnalytics.trackAction(
            buildEventPath(typeCard), listOf("MostrarSenha") + buildEventPath(typeCard)
        )
    }

    fun trackContinue(typeCard: AccountCardEnum) {
        setupAnalytics.trackAction(
            buildEventPath(typeCard), listOf("Continuar") + buildEventPath(typeCard)
        )
    }

    private fun buildEventPath(ace: AccountCardEnum): List<String> {
        return listOf("Setup", "CConta") + SetupAccountCardAnalyticsUtil.getCardLabels(
            ace
        ) + listOf(
            "CriarSenha"
        )
    }
}
