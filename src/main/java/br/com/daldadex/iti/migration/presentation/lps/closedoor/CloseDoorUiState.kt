/*
 * Close-door screen state: either Idle, or Success exposing a received LpsVO read-only through
 * data.
 */
package br.com.daldadex.iti.migration.presentation.lps.closedoor

import br.com.daldadex.iti.migration.domain.vo.LpsVO

sealed class CloseDoorUiState {
    object Idle : CloseDoorUiState()
    class Success(private val payload: LpsVO) : CloseDoorUiState() {
        val data: LpsVO
            get() = payload
    }
}
