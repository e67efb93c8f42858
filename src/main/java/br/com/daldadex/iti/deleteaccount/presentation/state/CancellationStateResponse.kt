/*
 * Sealed set of cancellation-check outcomes that a when expression can match exhaustively; only
 * AbleToCancel and StillHasBalance carry data, and both hold it in mutable var properties.
 */
package br.com.daldadex.iti.deleteaccount.presentation.state

import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO

sealed class CancellationStateResponse {
    object LoadingVerification : CancellationStateResponse()
    data class AbleToCancel(var reasons: List<CancellationReasonBO>) : CancellationStateResponse()
    object PendingBankSlips : CancellationStateResponse()
    data class StillHasBalance(var balance: Double) : CancellationStateResponse()
    object CancelUnknownErrorState : CancellationStateResponse()
}
