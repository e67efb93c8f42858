/*
 * Steps of sending a defence. The contestation screen navigates on Success, shows one generic
 * error for either error state, and ignores Empty and Loading.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

sealed class ChargeBackDefenderContestationSubmitState {
    object Empty : ChargeBackDefenderContestationSubmitState()
    object Loading : ChargeBackDefenderContestationSubmitState()
    object Success : ChargeBackDefenderContestationSubmitState()
    data class Error(val exception: Throwable) : ChargeBackDefenderContestationSubmitState()
    /**
     * Carries only a status code; the screen shows the same generic error as for Error.
     */
    data class ErrorFromMyBusinessCharonException(val statusCode: Int) : ChargeBackDefenderContestationSubmitState()
}
