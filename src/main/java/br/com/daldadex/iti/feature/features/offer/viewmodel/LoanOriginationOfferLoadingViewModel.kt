/*
 * Fetches the loan offer through the use case and exposes each step as a state in offerLiveData.
 */
package br.com.daldadex.iti.feature.features.offer.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.offer.LoanOriginationOfferDataResponse
import br.com.daldadex.iti.feature.domain.usecases.offer.LoanOriginationOfferUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

/** Loads the loan offer. */
class LoanOriginationOfferLoadingViewModel(
    private val offerUseCase: LoanOriginationOfferUseCase
) : BaseViewModel() {

    /**
     * Holds loading, then the success data or the error.
     */
    val offerLiveData = MutableLiveData<StateResponse<LoanOriginationOfferDataResponse>>()

    /**
     * Must be called from the main thread: doOnSubscribe assigns value directly, and LiveData
     * rejects setValue off the main thread.
     */
    fun loadOffer() {
        // The subscription is kept in the base view model's compositeDisposable.
        offerUseCase.execute(Unit)
            .doOnSubscribe { offerLiveData.value = StateLoading() }
            .subscribe({ offerLiveData.postSuccessData(it) }, { offerLiveData.postErrorData(it) })
            .let { compositeDisposable.add(it) }
    }
}
