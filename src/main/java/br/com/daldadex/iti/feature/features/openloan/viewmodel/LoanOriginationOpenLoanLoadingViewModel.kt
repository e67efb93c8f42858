/*
 * Loads one open-loan proposal by id through the proposal use case and reports its progress on a
 * single LiveData of StateResponse values. loadProposal subscribes once per call, marks the stream
 * as loading at subscription, then hands the result or the failure to the shared post helpers. The
 * subscription is kept in the base class's compositeDisposable.
 */
package br.com.daldadex.iti.feature.features.openloan.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalRequest
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.domain.usecases.openloan.LoanOriginationOpenLoanProposalUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import io.reactivex.disposables.Disposable

class LoanOriginationOpenLoanLoadingViewModel(private val openLoanProposalUseCase: LoanOriginationOpenLoanProposalUseCase) : BaseViewModel() {

    val responseData = MutableLiveData<StateResponse<LoanOriginationOpenLoanProposalResponse>>()

    fun loadProposal(proposalId: String) {
        compositeDisposable.add(
            openLoanProposalUseCase
                .execute(LoanOriginationOpenLoanProposalRequest(proposalId))
                .doOnSubscribe(::showLoading)
                .subscribe(
                    ::publishResponse,
                    ::publishError)
        )
    }

    /**
     * The Disposable is unused and only fits doOnSubscribe's signature. Assigning value is a
     * LiveData setValue, which must run on the main thread, so loadProposal needs to be called
     * from it.
     */
    private fun showLoading(disposable: Disposable) {
        responseData.value = StateLoading()
    }

    private fun publishResponse(response: LoanOriginationOpenLoanProposalResponse) {
        postSuccessData(responseData, response)
    }

    private fun publishError(throwable: Throwable) {
        postErrorData(responseData, throwable)
    }


}
