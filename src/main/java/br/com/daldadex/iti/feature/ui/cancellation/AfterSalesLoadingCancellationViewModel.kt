/*
 * Runs the cancellation request for a contract and exposes the outcome as a success or error state
 * in contractLiveData, which the loading screen observes.
 */
package br.com.daldadex.iti.feature.ui.cancellation

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.model.request.PostRealizeCancellationContractRequest
import br.com.daldadex.iti.feature.domain.usecase.PostRealizeCancellationContractUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class AfterSalesLoadingCancellationViewModel(
    private val cancellationUseCase: PostRealizeCancellationContractUseCase
): BaseViewModel() {

    val contractLiveData: MutableLiveData<StateResponse<CancellationContractVO>> = MutableLiveData()

    /**
     * Each call starts a new subscription and adds it to the base class's compositeDisposable, so
     * a retry posts a fresh state without replacing the earlier subscription.
     */
    fun loadContract(contractId: Long) {
        val disposable = cancellationUseCase.execute(PostRealizeCancellationContractRequest(contractId))
            .subscribe({ contractLiveData.postSuccessData(it) }, { contractLiveData.postErrorData(it) })
        compositeDisposable.add(disposable)
    }

}
