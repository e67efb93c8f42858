package br.com.daldadex.iti.paymentcheckout.data.mapper

import br.com.daldadex.iti.paymentcheckout.data.utils.ErrorHandler
import br.com.daldadex.iti.paymentcheckout.data.utils.ExceptionErrorModel
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity

/**
 * Turns the error the server names (its code and texts) into the checkout's error entities.
 * The server's error codes are not in the tree: the codes below are the plain names of the errors.
 */
object ListCredentialsErrorMapper {

    /**
     * Each null field becomes an empty string first, so every known entity receives six non-null
     * values.
     */
    fun toDomainError(error: ExceptionErrorModel): PixCredentialsErrorEntity {
        val code = error.errorCode ?: ""
        val title = error.title ?: ""
        val subtitle = error.subtitle ?: ""
        val limit = error.limit ?: ""
        val limitAvailable = error.limitAvailable ?: ""
        val buttonLabel = error.buttonLabel ?: ""
        // Codes match exactly, case included: "DAILY_LIMIT_EXCEEDED" gives
        // DailyLimitExceededError, while "daily_limit_exceeded", an empty code or a null code
        // falls to else. That branch gives UnexpectedError holding only the code, and the title,
        // subtitle, limits and button label are dropped.
        return when (code) {
            INVOICE_PIX_NOT_AVAILABLE_BALANCE -> PixCredentialsErrorEntity.InvoicePixNotAvailableBalance(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            DAILY_LIMIT_EXCEEDED -> PixCredentialsErrorEntity.DailyLimitExceededError(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            MONTHLY_LIMIT_EXCEEDED -> PixCredentialsErrorEntity.MonthlyLimitExceededError(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            SINGLE_TRANSACTION_LIMIT_EXCEEDED -> PixCredentialsErrorEntity.SingleTransactionLimitExceededError(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            DAILY_LIMIT_FAVORED_EXCEEDED -> PixCredentialsErrorEntity.DailyLimitFavoredExceeded(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            DUE_DATE_QR_CODE_SCHEDULING_ERROR -> PixCredentialsErrorEntity.DueDateQRCodeSchedulingError(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            UNABLE_TO_LOAD_CREDENTIALS -> PixCredentialsErrorEntity.UnableToLoadCredentialsError(
                code, title, subtitle, limit, limitAvailable, buttonLabel
            )
            else -> PixCredentialsErrorEntity.UnexpectedError(code)
        }
    }

    fun fromException(exception: Exception): PixCredentialsErrorEntity =
        toDomainError(ErrorHandler.toErrorModel(exception))

    /**
     * Public, so other code can compare an entity's code against the same strings.
     */
    const val INVOICE_PIX_NOT_AVAILABLE_BALANCE = "INVOICE_PIX_NOT_AVAILABLE_BALANCE"
    const val DAILY_LIMIT_EXCEEDED = "DAILY_LIMIT_EXCEEDED"
    const val MONTHLY_LIMIT_EXCEEDED = "MONTHLY_LIMIT_EXCEEDED"
    const val SINGLE_TRANSACTION_LIMIT_EXCEEDED = "SINGLE_TRANSACTION_LIMIT_EXCEEDED"
    const val DAILY_LIMIT_FAVORED_EXCEEDED = "DAILY_LIMIT_FAVORED_EXCEEDED"
    const val DUE_DATE_QR_CODE_SCHEDULING_ERROR = "DUE_DATE_QR_CODE_SCHEDULING_ERROR"
    const val UNABLE_TO_LOAD_CREDENTIALS = "UNABLE_TO_LOAD_CREDENTIALS"
}
