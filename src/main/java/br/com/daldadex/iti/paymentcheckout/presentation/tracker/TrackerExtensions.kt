/*
 * Maps a CheckoutErrorEntity to tracker calls at three moments of an error screen: when it is
 * shown, when its details action is used, and when it is closed. Each function switches on the
 * concrete PixCredentialsErrorEntity type, and every call that is sent names the error with the
 * same ERROR_ constant. Both due-date QR code errors share one name, and so do
 * UnableToLoadCredentialsError and UnexpectedError.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker

import br.com.daldadex.iti.paymentcheckout.domain.entity.CheckoutErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity

/**
 * Sends the event for the error screen being shown, and each error type triggers exactly one
 * tracker callback.
 */
internal fun PaymentCheckoutTracker.trackError(error: CheckoutErrorEntity) {
    when (error) {
        is PixCredentialsErrorEntity.DailyLimitExceededError -> this.onDailyLimitExceeded()

        is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> {
            this.onInvoicePixNotAvailableBalance()
        }

        is PixCredentialsErrorEntity.MonthlyLimitExceededError -> this.onMonthlyLimitExceeded()

        is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> this.onSingleTransactionLimitExceeded()

        is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
        is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
        -> this.onDueDateSchedulingError()

        is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
        is PixCredentialsErrorEntity.UnexpectedError,
        -> this.onUnexpectedError()

        is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> {
            this.onFavoredLimitExceeded()
        }
    }
}

/**
 * The expression body returns Unit when a details event was sent. It returns null for errors that
 * have no details action, namely the monthly limit, credential, unexpected and scheduling errors,
 * so callers can tell the two cases apart.
 */
internal fun PaymentCheckoutTracker.trackErrorDetails(error: CheckoutErrorEntity) =
    when (error) {
        is PixCredentialsErrorEntity.DailyLimitExceededError -> this.onDailyLimitExceededDetails()

        is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> {
            this.onInvoiceDetails()
        }

        is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> {
            this.onSingleTransactionDetails()
        }

        is PixCredentialsErrorEntity.MonthlyLimitExceededError,
        is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
        is PixCredentialsErrorEntity.UnexpectedError,
        is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
        is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
        -> null

        is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> {
            this.onDailyLimitFavoredDetails()
        }
    }

fun PaymentCheckoutTracker.closeErrorScreen(error: CheckoutErrorEntity) {
    // Shadows the parameter with the error's ERROR_ name string. This when has no else branch, so
    // every error subtype must map to a name here or the expression will not compile.
    val error =
        when (error) {
            is PixCredentialsErrorEntity.DailyLimitExceededError ->
                PaymentCheckoutTracker.ERROR_EXCEED_DAY_NIGHT_LIMIT

            is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance ->
                PaymentCheckoutTracker.ERROR_NO_BALANCE

            is PixCredentialsErrorEntity.MonthlyLimitExceededError ->
                PaymentCheckoutTracker.ERROR_EXCEED_MONTHLY_LIMIT

            is PixCredentialsErrorEntity.SingleTransactionLimitExceededError ->
                PaymentCheckoutTracker.ERROR_EXCEED_TRANSACTION_LIMIT

            is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
            is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
            ->
                PaymentCheckoutTracker.ERROR_DUE_DATE_DYNAMIC_QR_CODE

            is PixCredentialsErrorEntity.DailyLimitFavoredExceeded ->
                PaymentCheckoutTracker.ERROR_FAVORED_LIMIT

            is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
            is PixCredentialsErrorEntity.UnexpectedError,
            ->
                PaymentCheckoutTracker.ERROR_UNEXPECTED
        }

    // Mirrors onUnexpectedError's parameters so the close event carries the same items as the
    // shown event. For example, UnexpectedError yields onClose(ERROR_UNEXPECTED, "PagarPessoas",
    // ITEM_PAYMENT_CREDENTIALS), while MonthlyLimitExceededError yields
    // onClose(ERROR_EXCEED_MONTHLY_LIMIT, "PagarPessoas").
    val items =
        if (error == PaymentCheckoutTracker.ERROR_UNEXPECTED) {
            arrayOf(
                "PagarPessoas",
                PaymentCheckoutTracker.ITEM_PAYMENT_CREDENTIALS,
            )
        } else {
            arrayOf("PagarPessoas")
        }

    // The array is spread so that onClose receives its elements as separate varargs.
    this.onClose(error, *items)
}
