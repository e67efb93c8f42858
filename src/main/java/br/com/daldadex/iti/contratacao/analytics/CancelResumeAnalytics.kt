/*
 * Back, change-address and confirm actions for the cancellation summary screen, each tied to that
 * screen's State.
 */
package br.com.daldadex.iti.contratacao.analytics

object CancelResumeAnalytics {

    fun backFromCancelAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "VoltarConfirmaEnderecoCancelamento01ADQ",
        pageName = cancellationSummaryState()
    )

    fun changeCancelAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "AlterarEnderecoCancelamento02ADQ",
        pageName = cancellationSummaryState()
    )

    fun confirmCancellationAction() = AccreditationAnalytics.createAction(
        valueKeyId = "ConfirmarCancelamentoADQ",
        pageName = cancellationSummaryState()
    )

    /**
     * Each call asks AccreditationAnalytics for a new State, which reads the session id again.
     */
    fun cancellationSummaryState() =
        AccreditationAnalytics.createState(pageName = "ResumoCancelamentoADQ")
}
