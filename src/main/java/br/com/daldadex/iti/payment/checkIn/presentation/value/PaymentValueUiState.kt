/*
 * Visual states of the payment-value screen. Each subclass passes fixed flags to the sealed base:
 * whether the amount input and continue button are enabled, whether the button or the full loading
 * view spins, keyboard visibility, and any limit message. A view can render any state through the
 * base properties alone, and match on subclasses only for extra data such as currentPaymentValue.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

/**
 * isKeyboardOpened is nullable. Several states pass null, which is distinct from the explicit
 * false used by the error and payment-method states.
 */
sealed class PaymentValueUiState(
    val isInputCurrencyEnabled: Boolean,
    val isContinueButtonEnabled: Boolean,
    val isContinueButtonLoading: Boolean,
    val isKeyboardOpened: Boolean?,
    val isLoadingVisible: Boolean,
    val limitMessage: String?,
) {
    object RequestingPaymentLimit : PaymentValueUiState(
        isInputCurrencyEnabled = false,
        isContinueButtonEnabled = false,
        isContinueButtonLoading = false,
        isLoadingVisible = true,
        isKeyboardOpened = null,
        limitMessage = null,
    )

    /**
     * The only state that forwards a caller-supplied keyboard flag. The continue button stays
     * disabled until a value is validated.
     */
    data class PaymentLimitReturned(
        val keyboardOpened: Boolean?,
        val currentPaymentValue: Double
    ) : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = false,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = keyboardOpened,
        limitMessage = null,
    )

    /**
     * The limit string is copied into the base limitMessage, making this the only state with a
     * non-null message.
     */
    data class PaymentAmountOverLimit(
        val limit: String,
        val currentPaymentValue: Double,
    ) : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = false,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = null,
        limitMessage = limit,
    )

    data class UnderLimitRule(
        val currentPaymentValue: Double,
    ) : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = false,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = null,
        limitMessage = null,
    )

    /**
     * Same shape as UnderLimitRule, but this is the only amount state with the continue button
     * enabled.
     */
    data class ValidPaymentAmount(
        val currentPaymentValue: Double,
    ) : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = true,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = null,
        limitMessage = null,
    )

    object PaymentLimitErrorReturned : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = false,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = false,
        limitMessage = null,
    )

    /**
     * The input is locked while the continue button stays enabled with its loading flag on. The
     * spinner therefore shows in the button, not in the full loading view used by
     * RequestingPaymentLimit.
     */
    object RequestingPaymentMethods : PaymentValueUiState(
        isInputCurrencyEnabled = false,
        isContinueButtonEnabled = true,
        isContinueButtonLoading = true,
        isLoadingVisible = false,
        isKeyboardOpened = false,
        limitMessage = null,
    )

    object PaymentMethodsReturned : PaymentValueUiState(
        isInputCurrencyEnabled = true,
        isContinueButtonEnabled = true,
        isContinueButtonLoading = false,
        isLoadingVisible = false,
        isKeyboardOpened = false,
        limitMessage = null,
    )
}
