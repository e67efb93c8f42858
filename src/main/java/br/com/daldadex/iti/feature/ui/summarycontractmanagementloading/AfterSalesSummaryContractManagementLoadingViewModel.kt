/*
 * Loads a contract summary through the use case and publishes its progress as StateResponse values
 * in summaryState. loadSummary builds the request from the contract id. It sets the loading state
 * when the stream is subscribed, then publishes success or error from the stream's result.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.data.model.request.PostSummaryContractManagementLoadingRequest
import br.com.daldadex.iti.feature.domain.usecase.PostSummaryContractManagementLoadingUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

import io.reactivex.disposables.Disposable

class AfterSalesSummaryContractManagementLoadingViewModel(
    private val useCase: PostSummaryContractManagementLoadingUseCase,
) : BaseViewModel() {

    val summaryState: MutableLiveData<StateResponse<SummaryContractManagementLoadingVO>> = MutableLiveData()

    /**
     * Each call starts a new subscription, so a retry from the activity produces a fresh loading,
     * then success or error sequence.
     */
    fun loadSummary(contractId: Long) {
        val request = PostSummaryContractManagementLoadingRequest(contractId = contractId)

        // The loading state is assigned directly to value, which LiveData permits only on the main
        // thread; this runs at subscribe time on the caller's thread. Success and error go through
        // the post helpers instead.
        val disposable = useCase.execute(request)
            .doOnSubscribe(::setLoadingState)
            .subscribe(
                ::setSuccessState,
                ::setErrorState
            )
        // The subscription is kept in the base class's composite together with the others, so it
        // can be disposed with them; each retry adds one more.
        compositeDisposable.add(disposable)
    }

    /**
     * The Disposable parameter is ignored; it exists only so this method matches the doOnSubscribe
     * callback signature.
     */
    private fun setLoadingState(disposable: Disposable) {
        summaryState.value = StateLoading()
    }
    private fun setSuccessState(data: SummaryContractManagementLoadingVO) = summaryState.postSuccessData(data = data)

    private fun setErrorState(error: Throwable) = summaryState.postErrorData(error = error)

}
