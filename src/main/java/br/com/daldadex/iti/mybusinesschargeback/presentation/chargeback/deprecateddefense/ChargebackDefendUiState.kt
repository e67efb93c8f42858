/*
 * Lists the states the screen can be in: idle before any fetch or after a reset, loading, a loaded
 * how-to-defend payload, or a failure with its Throwable.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense.ChargebackHowToDefendVO

sealed class ChargebackDefendUiState {

    object InitialState : ChargebackDefendUiState()

    object Loading : ChargebackDefendUiState()

    data class Success(
        val data: ChargebackHowToDefendVO
    ) : ChargebackDefendUiState()

    data class Error(
        val exception: Throwable
    ) : ChargebackDefendUiState()
}
