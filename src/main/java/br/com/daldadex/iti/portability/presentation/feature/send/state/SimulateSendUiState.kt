/*
 * Sealed set of states for a send simulation, so a `when` over it must cover Idle, Success and
 * GenericError.
 */
package br.com.daldadex.iti.portability.presentation.feature.send.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure

sealed class SimulateSendUiState {

    object Idle : SimulateSendUiState()
    object Success : SimulateSendUiState()
    data class GenericError(val failure: SalaryPortabilityFailure) : SimulateSendUiState()

}
