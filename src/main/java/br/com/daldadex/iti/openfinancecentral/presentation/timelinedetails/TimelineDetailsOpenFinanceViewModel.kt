/*
 * Loads the details of one payment and revokes scheduled payments for a details screen. Each
 * public call first posts a Loading state, then launches a coroutine that collects a use case's
 * flow of Result values. Fetch results are posted to state, and revoke results are posted to
 * revokeResult. Failures become a network-error state when isNetworkError holds, and a generic
 * error state otherwise.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment.CancelSchedulePaymentErrorDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment.CancelScheduledPaymentDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment.toTimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.data.repository.request.TimelineDetailRequest
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.TimelineDetailsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.domain.enums.ErrorCancelScheduleEnum
import br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment.RevokedScheduledPaymentState
import br.com.daldadex.iti.openfinancecentral.domain.state.timelinedetails.TimelineDetailsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.usecase.cancelpayment.CancelScheduledPayment
import br.com.daldadex.iti.openfinancecentral.domain.usecase.timelinedetails.TimelineDetailsOpenFinanceUseCase
import br.com.daldadex.iti.openfinancecentral.presentation.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimelineDetailsOpenFinanceViewModel(
    private val timelineDetailsOpenFinanceUseCase: TimelineDetailsOpenFinanceUseCase,
    private val cancelScheduledPaymentUseCase: CancelScheduledPayment,
) : BaseViewModel() {

    var details: TimelineDetailsVO? = null

    val state = MutableLiveData<TimelineDetailsOpenFinanceState>()

    private val _revokeResult = SingleLiveEvent<RevokedScheduledPaymentState>()

    /**
     * Observers get a read-only view, so only this class posts revoke states.
     */
    val revokeResult: LiveData<RevokedScheduledPaymentState>
        get() = _revokeResult

    fun fetchTimelineDetails(paymentId: TimelineDetailRequest) {
        // Loading is posted before the coroutine is launched, so observers receive it before any
        // result from the flow.
        state.postValue(TimelineDetailsOpenFinanceState.TimelineDetailsLoading)

        viewModelScope.launch {
            timelineDetailsOpenFinanceUseCase.fetchTimelineDetails(paymentId)
                .collect { timeline ->
                    timeline
                        .onSuccess {
                            // The success value is cast with as?, so only a TimelineDetailsBO is
                            // converted with toVO and posted as TimelineDetailsSuccess.
                            val bo = it as? TimelineDetailsBO
                            bo?.let {
                                state.postValue(TimelineDetailsOpenFinanceState.TimelineDetailsSuccess((it.toVO())))
                            }
                        }
                        .onFailure {
                            state.postValue(toFetchErrorState(it))
                        }
                }
        }
    }

    /**
     * Any throwable that isNetworkError does not match becomes TimelineDetailsError.
     */
    private fun toFetchErrorState(e: Throwable): TimelineDetailsOpenFinanceState = when {
        e.isNetworkError() -> TimelineDetailsOpenFinanceState.TimelineDetailsNetworkError
        else -> TimelineDetailsOpenFinanceState.TimelineDetailsError
    }

    fun revokeScheduledPayment(endToEndId: String) {
        _revokeResult.postValue(RevokedScheduledPaymentState.RevokedScheduledPaymentLoading)

        // This coroutine runs on Dispatchers.IO, so every revoke state is sent with postValue,
        // which can be called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            cancelScheduledPaymentUseCase.cancel(endToEndId)
                .collect { result ->
                    result.onSuccess {
                        val dto = it as? CancelScheduledPaymentDTO
                        if (dto != null) {
                            // A successful response may still carry an error payload
                            val error = dto.error
                            // For example, a successful Result whose DTO has a non-null error is
                            // posted as a mapped error state, not as a success.
                            if (error != null) {
                                onRevokeErrorDto(error)
                            } else {
                                onRevokeSuccess(dto)
                            }
                        } else {
                            // This code runs inside onSuccess, so exceptionOrNull() returns null
                            // here and onRevokeError receives null.
                            onRevokeError(result.exceptionOrNull())
                        }
                    }.onFailure {
                        onRevokeError(it)
                    }
                }
        }
    }

    private fun onRevokeSuccess(dto: CancelScheduledPaymentDTO) {
        // The cancel response is converted to a TimelineDetailsVO, so the success state carries
        // the updated payment details.
        _revokeResult.postValue(RevokedScheduledPaymentState.RevokedScheduledPaymentSuccess(dto.toTimelineDetailsVO()))
    }

    private fun onRevokeErrorDto(dto: CancelSchedulePaymentErrorDTO) {
        // The server's errorCode is turned into a revoke state by
        // ErrorCancelScheduleEnum.toRevokedState.
        _revokeResult.postValue(
            ErrorCancelScheduleEnum.toRevokedState(dto.errorCode)
        )
    }

    /**
     * The parameter is nullable because of the null passed from the non-DTO success path, and
     * isNetworkError is called on it directly.
     */
    private fun onRevokeError(e: Throwable?) {
        _revokeResult.postValue(
            when {
                e.isNetworkError() -> RevokedScheduledPaymentState.RevokedScheduledPaymentNetworkError
                else -> RevokedScheduledPaymentState.RevokedScheduledPaymentGenericError
            }
        )
    }
}
