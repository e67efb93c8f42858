/*
 * Tracks the password confirmation screen and its continue tap, under a path that ends in
 * ConfirmarSenha after the card's labels.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.confirm.analytics

import br.com.daldadex.iti.setup.presentation.accountcard.common.analytics.SetupAccountCardAnalyticsUtil
import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.AccountCardEnum
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class ConfirmRequestAccountCardAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackConfirmScreen(typeCard: AccountCardEnum) = setupAnalytics.trackScreen(buildEventPath(typeCard))

    fun trackContinue(typeCard: AccountCardEnum) {
        // The action's extras put the label Continuar before the same path that is sent as the
        // action path.
        setupAnalytics.trackAction(buildEventPath(typeCard), listOf("Continuar") + buildEventPath(typeCard))
    }

    private fun buildEventPath(typeCard: AccountCardEnum): List<String> =
        listOf("Setup", "CConta") + SetupAccountCardAnalyticsUtil.getCardLabels(typeCard) + listOf("ConfirmarSenha")
}
