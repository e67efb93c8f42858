/*
 * Names analytics events for the end of an accreditation. It has four page views: the approved
 * link or tap proposal and the fixed or integrated concluded order. It also has three integrated
 * taps.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The concluded payment (approved proposal) screen. */
object ConcludePaymentAnalytics {

    /**
     * The three taps attach to this page. No public method here returns this page as a State, and
     * concludeOrderIntegrated names a different page.
     */
    private fun concludedState() = AccreditationAnalytics.createState("PagamentoConcluidoADQ")

    fun linkApproved(): State = AccreditationAnalytics.createState("PropostaAprovadaLinkADQ")

    fun tapApproved(): State = AccreditationAnalytics.createState("PropostaAprovadaTapADQ")

    fun concludeOrderFixed(): State = AccreditationAnalytics.createState("PedidoConcluidoFixoADQ")

    fun concludeOrderIntegrated(): State = AccreditationAnalytics.createState("PedidoConcluidoIntegradoADQ")

    fun statusCardIntegratedClick(): Action = AccreditationAnalytics.createAction("CardStatusIntegradoADQ", concludedState())

    fun createLinkIntegratedClick(): Action = AccreditationAnalytics.createAction("CriarLinkIntegradoADQ", concludedState())

    fun businessHomeIntegratedClick(): Action = AccreditationAnalytics.createAction("SeuNegocioIntegradoADQ", concludedState())

}
