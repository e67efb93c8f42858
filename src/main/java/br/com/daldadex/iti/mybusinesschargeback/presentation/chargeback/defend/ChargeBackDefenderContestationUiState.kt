/*
 * Models what the contestation screen can show: Loading before data arrives, Success wrapping the
 * contestation VO, or Error carrying the failure.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.ChargeBackContestationVO

sealed class ChargeBackDefenderContestationUiState {

    object Loading : ChargeBackDefenderContestationUiState()

    data class Success(private val data: ChargeBackContestationVO) : ChargeBackDefenderContestationUiState() {
        val model get() = data
    }

    data class Error(val exception: Throwable) : ChargeBackDefenderContestationUiState()
}
