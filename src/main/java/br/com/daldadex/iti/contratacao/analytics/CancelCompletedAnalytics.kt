/*
 * Action and state for the cancellation completed screen.
 */
package br.com.daldadex.iti.contratacao.analytics

object CancelCompletedAnalytics {

    fun homeCancelCompletedAction() = AccreditationAnalytics.createAction(
        valueKeyId = "HomeMeuNegocioCancelamentoADQ",
        pageName = cancelCompletedState()
    )

    /**
     * This builds the same key and State as homeCancelCompletedAction, so the two produce
     * identical Actions.
     */
    fun homeCancelCompletedSecondAction() = AccreditationAnalytics.createAction(
        valueKeyId = "HomeMeuNegocioCancelamentoADQ",
        pageName = cancelCompletedState()
    )

    fun cancelCompletedState() =
        AccreditationAnalytics.createState(pageName = "ConclusaoCancelamentoADQ")
}
