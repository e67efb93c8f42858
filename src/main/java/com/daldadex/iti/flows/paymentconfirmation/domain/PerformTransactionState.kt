/*
 * Enumerates the outcomes a transaction attempt can report, each as a data-free singleton object
 * under one sealed class. Because the hierarchy is sealed and every case is an object, a when
 * expression can match each case by identity and cover them all without an else branch. Adding a
 * new object therefore forces every such when to handle it. Comments group the cases into general
 * failures, biometric authentication, card transaction errors, card scheduling and Pix payment
 * errors, with a few standalone cases.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

sealed class PerformTransactionState {
    /**
     * These objects have no fields, so equality is identity and one shared instance stands for
     * each state.
     */
    object GenericError : PerformTransactionState()
    object TefOffTime : PerformTransactionState()
    object TedOffTime : PerformTransactionState()
    object TryAgain : PerformTransactionState()

    // Biometric
    object CancelledAuthentication : PerformTransactionState()
    object AutomationQrCodeInvalid : PerformTransactionState()
    object BiometricPayment : PerformTransactionState()

    // TRX ERROR

    // Card Transaction Error Cancellation Receipt
    object CancellationReceiptAccountProblem : PerformTransactionState()
    object CancellationReceiptBalanceProblem : PerformTransactionState()

    object CardNotVerified : PerformTransactionState()
    object CardTransactionErrorIncorrectCVV : PerformTransactionState()

    object CardTransactionErrorUnauthorizedPayment : PerformTransactionState()

    object CardTransactionErrorPaymentFailure : PerformTransactionState()
    object CardTransactionErrorInsufficientBalance : PerformTransactionState()

    object CardUnavailableLimit : PerformTransactionState()
    object CardTransactionLimitReached : PerformTransactionState()
    object CardExpiredOrCanceled : PerformTransactionState()

    object CardTransactionErrorExpired : PerformTransactionState()

    object CardTransactionErrorTryAgain : PerformTransactionState()

    object PaymentFailure : PerformTransactionState()

    object QrCodePosAsynchronous : PerformTransactionState()

    // END TRX ERROR

    // Card Schedule

    object CardScheduleBlockedPaymentFailure : PerformTransactionState()

    // END CARD SCHEDULE

    // PIX

    object PixPaymentFailed : PerformTransactionState()
    /**
     * Each Pix rejection reason has its own case, distinct from the general PixPaymentFailed.
     */
    object PixPaymentAccountUnavailable : PerformTransactionState()
    object PixPaymentDataIncorrect : PerformTransactionState()
    object PixPaymentInvalidDestination : PerformTransactionState()
    object PixPaymentDocumentDataIncorrect : PerformTransactionState()

    object PixPaymentDuplicatedError : PerformTransactionState()

    object PixPaymentBankTransferProblem : PerformTransactionState()

    object PixPaymentScheduleSystematicFailed : PerformTransactionState()

    object PixPaymentScheduleDateFailed : PerformTransactionState()

    object PixPaymentTypeAccountIncorrect : PerformTransactionState()

    object PixPaymentTimeoutHasExpired : PerformTransactionState()

    object PixPaymentAccountNotExist : PerformTransactionState()

    // END PIX

    object CannotCancelPaymentAfterNinetyDays : PerformTransactionState()

    object UnderAgeMonthlyLimitExceeded : PerformTransactionState()
}
