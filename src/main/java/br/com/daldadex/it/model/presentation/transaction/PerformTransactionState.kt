/*
 * Lists every outcome a payment attempt can end in. Only Success carries data: the backend's
 * PerformTransactionResponse. Every other case is a singleton object with no fields. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch, so each new object
 * added here makes every such exhaustive `when` stop compiling until it handles the new case.
 */
package br.com.daldadex.it.model.presentation.transaction

import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse

sealed class PerformTransactionState {
    /**
     * The one case that is a class, so each success is its own instance holding its response. The
     * other cases are objects: match them with `is` or by identity, and one shared instance stands
     * for each occurrence.
     */
    class Success(val response: PerformTransactionResponse) : PerformTransactionState()
    object GenericError : PerformTransactionState()
    object GenericErrorPOS : PerformTransactionState()
    object TefOffTime : PerformTransactionState()
    object TedOffTime : PerformTransactionState()
    object TryAgain : PerformTransactionState()

    // Biometric
    object CancelledAuthentication : PerformTransactionState()
    object AutomationQrCodeInvalid : PerformTransactionState()
    object BiometricPayment : PerformTransactionState()

    // Card transaction errors
    object CancellationReceiptAccountProblem : PerformTransactionState()
    object CancellationReceiptBalanceProblem : PerformTransactionState()
    object CardNotVerified : PerformTransactionState()
    object CardTransactionErrorIncorrectCVV : PerformTransactionState()
    object CardTransactionErrorUnauthorizedPayment : PerformTransactionState()
    object CardTransactionErrorPaymentFailure : PerformTransactionState()
    object CardTransactionErrorInsufficientBalance : PerformTransactionState()
    object CardTransactionLimitReached : PerformTransactionState()
    object CardTransactionErrorExpired : PerformTransactionState()
    object CardTransactionErrorTryAgain : PerformTransactionState()
    object QrCodePosAsynchronous : PerformTransactionState()
    object CardScheduleBlockedPaymentFailure : PerformTransactionState()

    // Pix
    object PixPaymentFailed : PerformTransactionState()
    object PixPaymentDataIncorrect : PerformTransactionState()
    object PixPaymentInvalidDestination : PerformTransactionState()
    object PixPaymentDocumentDataIncorrect : PerformTransactionState()
    object PixPaymentDuplicatedError : PerformTransactionState()
    object PixPaymentBankTransferProblem : PerformTransactionState()
    object PixPaymentScheduleSystematicFailed : PerformTransactionState()
    object PixPaymentScheduleDateFailed : PerformTransactionState()
    object PixPaymentTypeAccountIncorrect : PerformTransactionState()
    object PixPaymentAccountNotExist : PerformTransactionState()

    object CannotCancelPaymentAfterNinetyDays : PerformTransactionState()
    object UnderAgeMonthlyLimitExceeded : PerformTransactionState()
}
