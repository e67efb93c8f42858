/*
 * Loads loan origination terms for a product code and reports the outcome through responseState.
 * Subscribing to the use case's stream first sets a loading state, then the result or the error
 * replaces it. Each subscription is kept in the base class's compositeDisposable.
 */
package br.com.daldadex.iti.feature.features.terms.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsRequest
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import br.com.daldadex.iti.feature.domain.usecases.terms.LoanOriginationTermsUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import io.reactivex.disposables.Disposable

internal class LoanOriginationTermsLoadingViewModel(
    private val termsUseCase: LoanOriginationTermsUseCase
) : BaseViewModel() {

    val responseState = MutableLiveData<StateResponse<LoanOriginationGenericTermsResponse>>()

    /**
     * Builds a request from productCode alone and keeps the subscription in compositeDisposable, so it can
     * be disposed together with the others.
     */
    fun loadTerms(productCode: Int) {
        val loanOriginationGenericTermsRequest = LoanOriginationGenericTermsRequest(productCode)
        // Repeated calls each add their own subscription without cancelling earlier ones, so
        // responseState ends with whichever request finishes last.
        termsUseCase.execute(loanOriginationGenericTermsRequest)
            .doOnSubscribe { showLoading(it) }
            .subscribe(::handleResponse, ::handleError)
            .run { compositeDisposable.add(this) }
    }

    /**
     * Runs at subscription, before any result, so observers see StateLoading first. Setting value
     * directly must happen on the main thread, so loadTerms is expected to be called there.
     */
    private fun showLoading(disposable: Disposable) {
        responseState.value = StateLoading()
    }
    /**
     * Success and failure both go through the post helpers into the same LiveData, replacing the
     * loading state set at subscription.
     */
    private fun handleResponse(response: LoanOriginationGenericTermsResponse) {
        responseState.postSuccessData(response)
    }

    private fun handleError(e: Throwable) {
        responseState.postErrorData(e)
    }
}
