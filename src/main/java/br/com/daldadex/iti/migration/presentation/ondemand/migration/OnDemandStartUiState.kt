package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState

/**
 * The migration request's states: done (Success), still processing (SuccessTimeout), refused by the
 * server with its own error (SuccessWithoutRetry) or failed (Error).
 */
sealed class OnDemandStartUiState {
    object Idle : OnDemandStartUiState()
    object Loading : OnDemandStartUiState()
    data class Success(val data: OnDemandSuccessVO) : OnDemandStartUiState()
    data class SuccessTimeout(val data: OnDemandSuccessVO) : OnDemandStartUiState()
    data class SuccessWithoutRetry(val code: ErrorUiState) : OnDemandStartUiState()
    data class Error(val state: ErrorUiState) : OnDemandStartUiState()
}
