/*
 * Fetches the informational texts shown after a denied card request and publishes them as loading,
 * success or error states. A request object goes to loadTexts, which subscribes to the use case
 * and keeps the subscription in the base class's disposables. Loading is set when the subscription
 * starts, the response list is converted by DeniedFaqViewDataMapper, and any failure is passed on
 * unchanged as an error.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.creditcard.data.model.TextsInformationResponse
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.domain.usecases.GetTextsInformationUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.DeniedFaqViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CreditCardRequestDeniedFaqViewModel @Inject constructor(
    private val textsUseCase: GetTextsInformationUseCase
) : BaseViewModel() {

    private val _textsState = MutableLiveData<StateResponse<List<TextsInformationViewData>>>()
    val textsState: LiveData<StateResponse<List<TextsInformationViewData>>>
        get() = _textsState

    fun loadTexts(requestTexts: TextsInformationRequest) {
        disposables.add(
            textsUseCase.getTexts(requestTexts)
                .doOnSubscribe(this::showLoading)
                .subscribe(this::showTexts, this::showError)
        )
    }

    /**
     * The Disposable parameter is unused but lets this method fill doOnSubscribe's consumer slot.
     * It assigns value directly, which LiveData permits only on the main thread, so it depends on
     * the thread that subscribes.
     */
    private fun showLoading(disposable: Disposable) {
        _textsState.value = StateLoading()
    }

    private fun showTexts(data: List<TextsInformationResponse>) {
        _textsState.setSuccess(DeniedFaqViewDataMapper.map(data))
    }

    /**
     * Unlike the other viewmodels here, not-found failures are not turned into an empty state.
     */
    private fun showError(throwable: Throwable) {
        _textsState.setError(throwable)
    }
}
