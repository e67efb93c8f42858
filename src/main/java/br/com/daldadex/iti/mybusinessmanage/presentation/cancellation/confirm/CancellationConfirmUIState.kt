/*
 * Screen states for cancellation confirmation: InitialState before any fetch or after a reset,
 * Loading while waiting, Success with the fetched confirmation data, and Error with the failure.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationConfirmVO

sealed class CancellationConfirmUIState {
    object InitialState : CancellationConfirmUIState()
    object Loading : CancellationConfirmUIState()
    data class Success(val data: CancellationConfirmVO) : CancellationConfirmUIState()
    data class Error(val exception: Throwable) : CancellationConfirmUIState()
}
