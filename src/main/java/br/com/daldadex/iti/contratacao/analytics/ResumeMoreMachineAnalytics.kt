/*
 * Builds analytics objects for the additional-terminal machine proposal summary through
 * AccreditationAnalytics.instance, following the credential machine summary but with its own tags
 * and screen name. Each Action method pairs one fixed tag with a State for that screen, and
 * resumeAdditionalTerminalState returns the State alone. All seven methods spell out the screen
 * string separately, so they have to be kept in step by hand. Nothing is cached, and calls can
 * come in any order.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ResumeMoreMachineAnalytics {

    fun backToPaymentFormAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarFormadePagamentoTerminalAdicional02ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    fun changePaymentFormAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "AlterarFPTerminalAdicionalADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    fun changeDeliveryAddressAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "AlterarEETerminalAdicionalADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    /**
     * The landmark action shares the summary screen state with the other actions here and has no
     * screen of its own.
     */
    fun addLandmark(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "AdicionarPontoReferencia",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    fun contractCredAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContratoCred04ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    /**
     * Final confirmation action on this summary, tagged separately from the credential machine
     * confirmation.
     */
    fun confirmAdditionalTerminal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ConfirmarTerminalAdicionalADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
            )
    }

    fun resumeAdditionalTerminalState(): State {
        return AccreditationAnalytics.instance
            .createState("ResumoPropostaMaquinaTerminalAdicionalADQ")
    }
}
