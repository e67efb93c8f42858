/*
 * Tracks the cash-in transfer screen, its copy tap and its go-to-account tap, all under the fixed
 * path Setup, Cashin, Transferencia, with each action's label placed first in the extras.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.transfer.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class TransferMoneyAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreenView() = setupAnalytics.trackScreen(getEventPath())

    fun trackCopyClick() = setupAnalytics.trackAction(getEventPath(), listOf("Copiar") + getEventPath())

    fun trackFinishClick() = setupAnalytics.trackAction(getEventPath(), listOf("AcessarConta") + getEventPath())

    private fun getEventPath() = listOf("Setup", "Cashin", "Transferencia")
}
