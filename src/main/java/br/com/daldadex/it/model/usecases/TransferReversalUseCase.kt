/*
 * Sends a transfer reversal request or a cancellation-reasons request through ApiRepository and
 * writes the outcome into LiveData supplied by the caller. Each public method subscribes right
 * away and returns the Disposable, so the caller must dispose it to stop listening. Private
 * companion helpers turn a successful or failed reversal into a PerformTransactionState, and turn
 * cancellation-reason results into a StateResponse.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.extensions.toTransactionErrorType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.domain.timeline.TimelineTransferReversalRequest
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import com.google.gson.Gson
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.publishFailure
import com.daldadex.iti.core.publishSuccess
import io.reactivex.disposables.Disposable
import javax.inject.Singleton

@Singleton
class TransferReversalUseCase(
    private val apiRepository: ApiRepository,
    private val gson: Gson
) {

    companion object {
        private fun postSuccess(
            data: MutableLiveData<PerformTransactionState>,
            response: PerformTransactionResponse
        ) {
            // Assigning value must happen on the main thread, so the reversal stream has to
            // deliver its results there.
            data.value = PerformTransactionState.Success(response)
        }

        /**
         * The instance is passed in only so that error mapping can use its Gson.
         */
        private fun postError(
            truc: TransferReversalUseCase,
            data: MutableLiveData<PerformTransactionState>,
            e: Throwable
        ) {
            // Falls back to a generic error when the failure has no mapped error state
            data.value = e.toTransactionErrorType(truc.gson)?.getTransactionErrorState()
                ?: PerformTransactionState.GenericError
        }

        private fun postReasons(
            data: MutableLiveData<StateResponse<CancellationReasonsResponse>>,
            response: CancellationReasonsResponse
        ) {
            publishSuccess(data, response)
        }

        private fun postFailure(
            data: MutableLiveData<StateResponse<CancellationReasonsResponse>>,
            e: Throwable
        ) {
            publishFailure(data, e)
        }
    }

    /**
     * The transaction id is wrapped in a TimelineTransferReversalRequest; every outcome reaches
     * data as Success, a mapped error state or GenericError.
     */
    fun requestReversal(
        data: MutableLiveData<PerformTransactionState>, transactionId: String
    ): Disposable {
        return apiRepository.reverseTransfer(TimelineTransferReversalRequest(transactionId))
            .subscribe(
                { response -> postSuccess(data, response) },
                { e -> postError(this, data, e) }
            )
    }

    /**
     * Results and errors are forwarded unchanged to publishSuccess or publishFailure.
     */
    fun fetchCancellationReasons(
        data: MutableLiveData<StateResponse<CancellationReasonsResponse>>
    ): Disposable {
        return apiRepository.cancellationReasons().subscribe(
            { response -> postReasons(data, response) },
            { e -> postFailure(data, e) }
        )
    }

}
