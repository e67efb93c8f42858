/*
 * Turns a product code into a terms request, runs it through TermsUseCase and publishes loading,
 * then success or error, in responseState for TermsLoadingActivity to observe.
 */
package com.daldadex.iti.features.loan.ui.terms.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import com.daldadex.iti.features.loan.domain.TermsUseCase
import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse

/** Loads the terms of a loan product for the terms loading screen. */
class TermsLoadingViewModel(private val useCase: TermsUseCase) : BaseViewModel() {

    /**
     * Starts empty; each loadTerms call moves it to loading and then to one result.
     */
    val responseState = MutableLiveData<StateResponse<GenericTermsResponse>>()

    fun loadTerms(productCode: Int) {
        val request = GenericTermsRequest(productCode)
        // doOnSubscribe runs during subscribe on the calling thread, so loading is set directly
        // before the request goes out; the subscription is kept in the base view model's
        // compositeDisposable.
        useCase.execute(request)
            .doOnSubscribe { responseState.value = StateLoading() }
            .subscribe({ responseState.postSuccessData(it) }, { responseState.postErrorData(it) })
            .run { compositeDisposable.add(this) }
    }
}
