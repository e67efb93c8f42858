/*
 * Lists the error kinds a screen can show; only Server carries data, which toErrorVO maps into
 * dialog content.
 */
package br.com.daldadex.iti.migration.presentation.error

import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO

sealed class ErrorUiState {
    object Generic : ErrorUiState()
    object Network : ErrorUiState()
    data class Server(val serverErrorDTO: OnDemandSuccessVO) : ErrorUiState() // Virá da API
    object Unexpected: ErrorUiState()
}
