package br.com.daldadex.iti.collateral.presentation.error

import androidx.annotation.StringRes
import br.com.daldadex.iti.collateral.R

/**
 * What the error screen tells; a retry is offered unless the failure is unexpected.
 */
enum class ErrorType(@StringRes val title: Int, val canRetry: Boolean) {
    NO_CONNECTION(R.string.collateral_error_no_connection, true),
    FAILED_LOAD(R.string.collateral_error_failed_load, true),
    UNEXPECTED(R.string.collateral_error_unexpected, false)
}
