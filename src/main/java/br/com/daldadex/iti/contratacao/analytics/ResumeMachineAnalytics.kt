/*
 * Builds analytics objects for the credential machine proposal summary screen through
 * AccreditationAnalytics.instance. Each Action method pairs its own fixed tag with a State for one
 * screen name, covering going back, changing payment or delivery address, reviewing the address,
 * contesting, opening the contract and confirming. resumeMachineState returns that State alone.
 * Every call runs createState and createAction again, and no call order is required.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ResumeMachineAnalytics {

    /**
     * The screen string is repeated in every method of this object rather than held in a constant,
     * so renaming the screen means editing all eight occurrences.
     */
    fun backToPaymentFormCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarFormadePagamentoCred02ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun changePaymentFormCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "AlterarFPCredADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun changeDeliveryAddressCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "AlterarEECredADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun reviewDeliveryAddressCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "RevisaoEnderecodeEntregaADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun contestationCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "Contestacao03ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun contractCred(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContratoCred03ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    /**
     * Confirmation tag for this summary; the additional-terminal, link and tap summaries each use
     * their own confirm tags.
     */
    fun confirmCredMachine(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ConfirmarCredMaquinaADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaMaquinaCredADQ")
            )
    }

    fun resumeMachineState(): State {
        return AccreditationAnalytics.instance
            .createState("ResumoPropostaMaquinaCredADQ")
    }
}
