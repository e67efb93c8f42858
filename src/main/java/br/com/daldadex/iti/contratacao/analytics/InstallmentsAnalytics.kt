/*
 * Names analytics events for the installments screen in two variants. Each variant has its own
 * page state, shared by its view, back tap and continue tap. screenCreated names a third page that
 * neither variant's taps use.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The installments screen, for a new merchant's accreditation (ac) or a merchant's further machine (corp). */
object InstallmentsAnalytics {

    /**
     * Builds the same name that acPageView returns, so the ac view and the ac taps land on one
     * page. corpState pairs with corpPageView in the same way.
     */
    private fun acState() = AccreditationAnalytics.createState("ParcelamentoCredADQ")

    private fun corpState() = AccreditationAnalytics.createState("ParcelamentoMaquinaAdicionalADQ")

    fun screenCreated(): State = AccreditationAnalytics.createState("ParcelamentoADQ")

    fun acPageView(): State = AccreditationAnalytics.createState("ParcelamentoCredADQ")

    fun corpPageView(): State = AccreditationAnalytics.createState("ParcelamentoMaquinaAdicionalADQ")

    fun acBackPressed(): Action = AccreditationAnalytics.createAction("VoltarParcelamentoCredADQ", acState())

    fun corpBackPressed(): Action = AccreditationAnalytics.createAction("VoltarParcelamentoMaquinaAdicionalADQ", corpState())

    fun acContinueClick(): Action = AccreditationAnalytics.createAction("ContinuarParcelamentoCredADQ", acState())

    fun corpContinueClick(): Action = AccreditationAnalytics.createAction("ContinuarParcelamentoMaquinaAdicionalADQ", corpState())

}
