package br.com.daldadex.iti.migration.extensions

import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import java.io.IOException

/** A failure as the error screen shows it: no connection, or a generic error. */
fun Throwable.toErrorState(): ErrorUiState = when (this) {
    is IOException -> ErrorUiState.Network
    else -> ErrorUiState.Generic
}
