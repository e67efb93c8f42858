/*
 * Sends the payment confirmation flow's analytics through AdobeTracker using default methods, so a
 * class gets them just by implementing the interface, and the interface keeps no state of its own.
 * Each method fixes one event name: screen views and most actions go under PAYMENT_STATE, and
 * failures go under PAYMENT_ERROR_STATE. Two methods take the event name from a PaymentDTO's
 * transaction type. The label methods send nothing and only build the name a caller passes on.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The payment confirmation flow's pages and clicks, sent through [AdobeTracker] on the page
 * [PAYMENT_STATE]. The flow's own page and event names are not in the tree: each event is named
 * after its member (plain names).
 */
interface PaymentAdobeTracker {

    fun trackScreenView() = AdobeTracker.trackScreenView(PAYMENT_STATE, "AccountForm")

    /**
     * Sent as a screen view, like resetState, so these count as page loads rather than as actions.
     */
    fun trackPageLoaded() = AdobeTracker.trackScreenView(PAYMENT_STATE, "PageLoaded")
    /** The page was shown afresh (the installment options). */
    fun resetState() = AdobeTracker.trackScreenView(PAYMENT_STATE, "ResetState")

    /**
     * From here on the events are actions on the same page state, and the event name is the only
     * thing that tells them apart.
     */
    fun trackSaveBeneficiary() = AdobeTracker.trackAction(PAYMENT_STATE, "SaveBeneficiary")

    fun trackFlowEnded() = AdobeTracker.trackAction(PAYMENT_STATE, "FlowEnded")

    fun trackPaymentStarted() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentStarted")

    fun trackScheduleSelected() = AdobeTracker.trackAction(PAYMENT_STATE, "ScheduleSelected")

    fun trackPixToggled() = AdobeTracker.trackAction(PAYMENT_STATE, "PixToggled")

    fun trackRetry() = AdobeTracker.trackAction(PAYMENT_STATE, "Retry")

    fun trackMessageShown() = AdobeTracker.trackAction(PAYMENT_STATE, "MessageShown")

    fun trackUserContextShown() = AdobeTracker.trackAction(PAYMENT_STATE, "UserContextShown")

    fun trackCardSelected() = AdobeTracker.trackAction(PAYMENT_STATE, "CardSelected")

    fun trackDialogDismissed() = AdobeTracker.trackAction(PAYMENT_STATE, "DialogDismissed")

    fun trackPaymentConfirmed() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentConfirmed")

    fun trackPaymentFailed() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentFailed")

    fun trackBalanceShown() = AdobeTracker.trackAction(PAYMENT_STATE, "BalanceShown")

    fun trackSaveContactAccepted() = AdobeTracker.trackAction(PAYMENT_STATE, "SaveContactAccepted")

    fun trackQrCodeScanned() = AdobeTracker.trackAction(PAYMENT_STATE, "QrCodeScanned")

    fun trackLimitReached() = AdobeTracker.trackAction(PAYMENT_STATE, "LimitReached")

    fun trackPaymentMethodChanged() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentMethodChanged")

    fun trackWarningShown() = AdobeTracker.trackAction(PAYMENT_STATE, "WarningShown")

    fun trackPaymentCancelled() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentCancelled")

    fun trackSaveContactShown() = AdobeTracker.trackAction(PAYMENT_STATE, "SaveContactShown")

    fun trackValidationError() = AdobeTracker.trackAction(PAYMENT_STATE, "ValidationError")

    fun trackConfirmationOpened() = AdobeTracker.trackAction(PAYMENT_STATE, "ConfirmationOpened")

    fun trackPaymentDetails() = AdobeTracker.trackAction(PAYMENT_STATE, "PaymentDetails")

    fun trackDefault() = AdobeTracker.trackAction(PAYMENT_STATE, "Default")

    fun trackCardVerification() = AdobeTracker.trackAction(PAYMENT_STATE, "CardVerification")

    /** The transfer value page: shown, shown afresh (editing the value), the limits' info opened. */
    fun onTrackingHide() = AdobeTracker.trackScreenView(PAYMENT_STATE, "TransferValue")

    fun onTrackingRefresh() = AdobeTracker.trackScreenView(PAYMENT_STATE, "TransferValueEdit")

    /**
     * Unlike its two neighbours this is an action, so opening the limits' info counts as a click,
     * not a page.
     */
    fun onTrackingFocusDone() = AdobeTracker.trackAction(PAYMENT_STATE, "LimitsInfo")

    /** The confirmation page of a payment of this transaction type. */
    fun trackScreen(paymentDTO: PaymentDTO) = AdobeTracker.trackScreenView(PAYMENT_STATE, paymentDTO.transactionType.name)

    /**
     * The type's name is put after "Payment:", so a type named ABC is sent as the action
     * "Payment:ABC"; renaming a type changes the tracked name.
     */
    fun trackPayment(dto: PaymentDTO) = AdobeTracker.trackAction(PAYMENT_STATE, "Payment:${dto.transactionType.name}")

    /**
     * Error events use the PAYMENT_ERROR_STATE page, so they are grouped apart from the flow's
     * normal actions.
     */
    fun trackInstallmentError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "InstallmentError")

    fun trackOverDailyLimitError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "OverDailyLimitError")

    fun trackOverDailyLimitOtherTypeError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "OverDailyLimitOtherTypeError")

    /**
     * A general payment failure; trackPaymentFailed is sent under PAYMENT_STATE instead, so the
     * two land on different pages.
     */
    fun trackPaymentError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "PaymentError")

    fun trackNoLimitCreditCardError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "NoLimitCreditCardError")

    fun trackCardNotRegisteredError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "CardNotRegisteredError")

    fun trackCardItauNotRegisteredError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "CardItauNotRegisteredError")

    fun trackCardNotVerifiedError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "CardNotVerifiedError")

    fun trackTransactionMinimumError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "TransactionMinimumError")

    fun trackCheckDailyLimitError() = AdobeTracker.trackAction(PAYMENT_ERROR_STATE, "CheckDailyLimitError")

    /** The name [label] of the card-not-registered error screen is tracked under. */
    fun cardNotRegisteredLabel(label: String) = "$PAYMENT_ERROR_STATE:CardNotRegistered:$label"

    /**
     * Built like cardNotRegisteredLabel: the label X gives
     * "Pagamento:Erro:CardItauNotRegistered:X".
     */
    fun cardItauNotRegisteredLabel(label: String) = "$PAYMENT_ERROR_STATE:CardItauNotRegistered:$label"

    /**
     * Same pattern, with CardNotVerified between the error state and the label.
     */
    fun cardNotVerifiedLabel(label: String) = "$PAYMENT_ERROR_STATE:CardNotVerified:$label"

    fun transactionMinimumLabel(label: String) = "$PAYMENT_ERROR_STATE:TransactionMinimum:$label"

    /**
     * PAYMENT_ERROR_STATE repeats PAYMENT_STATE's text instead of building on it, so changing one
     * leaves the other as it is.
     */
    companion object {
        const val PAYMENT_STATE = "Pagamento"
        const val PAYMENT_ERROR_STATE = "Pagamento:Erro"
    }
}
