/*
 * Gives the payment confirmation flow one shared tracker. Every event method here only calls the
 * default body in PaymentAdobeTracker, so it behaves exactly like that interface's defaults.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

/**
 * As a Kotlin object it is a single instance shared by all callers, and it holds no state of its
 * own.
 */
object PaymentAdobeTrackerImpl : PaymentAdobeTracker {
    /**
     * Each override uses an expression body, so its return type is inferred from the interface
     * default it calls.
     */
    override fun trackFlowEnded() = super.trackFlowEnded()
    override fun trackPaymentStarted() = super.trackPaymentStarted()
    override fun trackScheduleSelected()= super.trackScheduleSelected()
    override fun trackPixToggled() =super.trackPixToggled()
    override fun trackRetry() = super.trackRetry()
    override fun trackMessageShown()= super.trackMessageShown()
    override fun trackUserContextShown()= super.trackUserContextShown()
    override fun trackCardSelected()= super.trackCardSelected()
    override fun trackDialogDismissed()= super.trackDialogDismissed()
    override fun trackPaymentConfirmed() = super.trackPaymentConfirmed()
    override fun trackPaymentFailed() = super.trackPaymentFailed()
    override fun trackBalanceShown() = super.trackBalanceShown()
    override fun trackSaveContactAccepted()= super.trackSaveContactAccepted()
    override fun trackQrCodeScanned()= super.trackQrCodeScanned()
    override fun trackLimitReached() = super.trackLimitReached()
    override fun trackPaymentMethodChanged() = super.trackPaymentMethodChanged()
    override fun trackWarningShown() = super.trackWarningShown()
    override fun trackPaymentCancelled() = super.trackPaymentCancelled()
    override fun trackSaveContactShown()= super.trackSaveContactShown()
    override fun trackValidationError() = super.trackValidationError()
    override fun trackConfirmationOpened() = super.trackConfirmationOpened()
    /**
     * This is the only event that takes data, and the PaymentDTO is passed unchanged to the
     * interface default.
     */
    override fun trackPayment(dto: PaymentDTO) = super.trackPayment(dto)
    override fun trackPaymentDetails() = super.trackPaymentDetails()

}
