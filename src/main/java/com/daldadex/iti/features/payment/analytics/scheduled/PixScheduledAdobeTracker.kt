/*
 * Contract for tracking each step of the scheduled Pix flow, from page load through start, edits,
 * submission, confirmation and later management actions. It has no default bodies, so every
 * implementer must supply each event.
 */
package com.daldadex.iti.features.payment.analytics.scheduled

import com.daldadex.iti.features.payment.domain.enums.PaymentCashOutError

interface PixScheduledAdobeTracker {

    fun trackSchedulePageLoaded()

    fun trackScheduleStarted()
    fun trackScheduleRemoved()
    fun trackScheduleFinished()

    fun trackScheduleConfirmationShown()
    fun trackScheduleHelpOpened()
    fun trackScheduleCloseTapped()
    fun trackScheduleBackPressed()

    fun trackScheduleDateChanged()
    fun trackScheduleValueChanged()

    fun trackScheduleSubmitted()
    fun trackScheduleConfirmed()

    fun trackScheduleCancelled()
    fun trackScheduleDetailsOpened()
    fun trackScheduleShared()
    fun trackScheduleDeleted()
    fun trackScheduleEdited()
    fun trackScheduleViewed()

    fun trackScheduleRetried()
    fun trackScheduleRescheduled()

    /**
     * Both error events take the cash-out error so the implementer can report which failure
     * occurred.
     */
    fun trackScheduleError(cashOutError: PaymentCashOutError)
    fun trackScheduleFailure(cashOutError: PaymentCashOutError)
}
