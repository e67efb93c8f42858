/*
 * Cancels scheduled Pix and Open Finance payments through two use cases and publishes each flow's
 * progress and outcome as LiveData. Each cancel method launches a coroutine, posts a loading
 * state, runs its use case, then posts a success or error state. The flows use separate streams,
 * so a screen observes state for Pix and openFinanceState for Open Finance.
 */
package br.com.daldadex.it.features.timeline.details.pix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.isNotNull
import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.functional.getLeftOrElse
import com.daldadex.iti.core.functional.getRightOrElse
import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase
import kotlinx.coroutines.launch

class TimelineItemDetailPixViewModel(
    private val pixCancelUseCase: PixCancelScheduledUseCase,
    private val openFinanceCancelUseCase: OpenFinanceCancelScheduleUseCase
) : BaseViewModel() {

    /**
     * Kept private and exposed only as read-only LiveData, so only this view model can post
     * states.
     */
    private val mutableState = MutableLiveData<TimelineItemDetailPixState>()
    private val mutableOpenFinanceState = MutableLiveData<TimelineOpenFinanceCancelScheduleState>()

    val state: LiveData<TimelineItemDetailPixState>
        get() = mutableState

    val openFinanceState: LiveData<TimelineOpenFinanceCancelScheduleState>
        get() = mutableOpenFinanceState

    fun cancelSchedule(
        id: String,
        paymentType: String
    ) {
        launch {
            // postValue can be called from any thread. No later OnLoading(false) is posted; the
            // success or error state that follows replaces this one.
            mutableState.postValue(TimelineItemDetailPixState.OnLoading(true))
            pixCancelUseCase.execute(
                transactionId = id,
                paymentType = paymentType
            ).run {
                // When no right value is available, the error state carries the left error,
                // falling back to GENERIC.
                getRightOrElse(null)?.run {
                    mutableState.postValue(TimelineItemDetailPixState.OnSuccessCanceledPixScheduled(this))

                } ?: mutableState.postValue(
                    TimelineItemDetailPixState.OnErrorCanceledPixScheduled(
                        getLeftOrElse(CancelScheduledError.GENERIC)
                    )
                )
            }
        }
    }

    fun cancelScheduleOpenFinance(id: String) {
        launch {
            mutableOpenFinanceState.postValue(TimelineOpenFinanceCancelScheduleState.OnLoadingCanceledOpenFinanceScheduled)
            // A missing right value is treated as a failed cancellation.
            when (val result = openFinanceCancelUseCase.execute(id).getRightOrElse(null)) {
                null -> {
                    mutableOpenFinanceState.postValue(TimelineOpenFinanceCancelScheduleState.OnErrorCanceledOpenFinanceScheduled)
                }
                else -> {
                    // A returned result whose error is non-null is published as the
                    // unavailable-period state rather than as success.
                    if (result.error.isNotNull()) mutableOpenFinanceState.postValue(TimelineOpenFinanceCancelScheduleState.UnavailablePeriodAllowedCancelOpenFinanceSchedule)
                    else mutableOpenFinanceState.postValue(TimelineOpenFinanceCancelScheduleState.OnSuccessCanceledOpenFinanceScheduled(result))
                }
            }
        }
    }
}
