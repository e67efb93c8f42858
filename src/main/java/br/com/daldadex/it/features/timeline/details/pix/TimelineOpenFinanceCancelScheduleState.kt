/*
 * The possible outcomes of cancelling an Open Finance schedule, as the Pix details screen observes
 * them.
 */
package br.com.daldadex.it.features.timeline.details.pix

import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse

/** What cancelling an Open Finance schedule from the Pix details gives the screen. */
sealed class TimelineOpenFinanceCancelScheduleState {
    object OnLoadingCanceledOpenFinanceScheduled : TimelineOpenFinanceCancelScheduleState()
    object OnErrorCanceledOpenFinanceScheduled : TimelineOpenFinanceCancelScheduleState()
    object UnavailablePeriodAllowedCancelOpenFinanceSchedule : TimelineOpenFinanceCancelScheduleState()
    /**
     * Only success carries data: the cancel response. The loading, error and unavailable-period
     * outcomes are singleton objects with nothing attached.
     */
    class OnSuccessCanceledOpenFinanceScheduled(val response: OpenFinanceCancelScheduleResponse) :
        TimelineOpenFinanceCancelScheduleState()
}
