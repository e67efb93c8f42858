/*
 * Builds analytics objects for the payment-selection screens by delegating to
 * AccreditationAnalytics.instance: createEvent for the page view, createState for a screen state,
 * and createAction to pair an action tag with a state. Two screen names recur, one for the
 * credential flow and one for the additional-terminal flow. Each Action method calls createState
 * inline instead of reusing the State methods here. The object holds no state of its own, so calls
 * can come in any order.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object PaymentMethodAnalytics {

    fun pageViewEvent(): Event {
        return AccreditationAnalytics.instance
            .createEvent("")
    }

    fun backToDeliveryAddressCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarEnderecoEntregaCredADQ",
                AccreditationAnalytics.instance
                    .createState("SelecionarPagamentoCredADQ")
            )
    }

    fun continueSummaryCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContinuarResumoCred01ADQ",
                AccreditationAnalytics.instance
                    .createState("SelecionarPagamentoCredADQ")
            )
    }

    /**
     * Uses the same screen string as backToDeliveryAddressCred, continueSummaryCred and
     * creditButtonAction, so the state and those actions match; editing it here alone would split
     * them.
     */
    fun paymentCredState(): State {
        return AccreditationAnalytics.instance
            .createState("SelecionarPagamentoCredADQ")
    }

    fun backToDeliveryAddressAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarEnderecoEntregaTerminalAdicionalADQ",
                AccreditationAnalytics.instance
                    .createState("SelecionarPagamentoTerminalAdicionalADQ")
            )
    }

    fun continueSummaryAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContinuarResumoTerminalAdicional01ADQ",
                AccreditationAnalytics.instance
                    .createState("SelecionarPagamentoTerminalAdicionalADQ")
            )
    }

    fun paymentAdditionalTerminalState(): State {
        return AccreditationAnalytics.instance
            .createState("SelecionarPagamentoTerminalAdicionalADQ")
    }

    fun arrowDown(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "SetaParaBaixoADQ",
                AccreditationAnalytics.instance
                    .createState("PagueComoQuiserADQ")
            )
    }

    /**
     * The action tag is passed through from the caller unchanged and unchecked, so one method
     * serves every credit button, while the state is always the credential payment screen.
     */
    fun creditButtonAction(tagButton: String): Action {
        return AccreditationAnalytics.instance
            .createAction(
                tagButton,
                AccreditationAnalytics.instance
                    .createState("SelecionarPagamentoCredADQ")
            )
    }
}
