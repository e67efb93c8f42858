/*
 * Holds two independent states for the screen shown after a card request: the feedback template to
 * display and the result of sending feedback. Each state has its own loading, success and error
 * handlers, shaped as subscription callbacks taking a Disposable, a result or a Throwable. Loading
 * states are posted, while success, empty and error go through the shared core helpers. For both
 * states, a not-found failure becomes an empty state instead of an error.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNotFound
import com.daldadex.iti.core.setEmpty
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.creditcard.data.model.FeedbackTemplateResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetRequestFeedbackUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SendRequestFeedbackUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.FeedbackTemplateMapper
import com.daldadex.iti.features.creditcard.presentation.model.FeedbackTemplateViewData
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CreditCardRequestSentViewModel @Inject constructor(
    private val getFeedbackUseCase: GetRequestFeedbackUseCase,
    private val sendFeedbackUseCase: SendRequestFeedbackUseCase

) : BaseViewModel() {

    private val _feedbackState = MutableLiveData<StateResponse<FeedbackTemplateViewData>>()
    /**
     * Exposed as the same instance typed read-only, so observers see every change to
     * _feedbackState.
     */
    val feedbackState: LiveData<StateResponse<FeedbackTemplateViewData>> = _feedbackState

    private val _sendResultState = MutableLiveData<StateResponse<Unit>>()
    val sendResultState: LiveData<StateResponse<Unit>> = _sendResultState

    /**
     * postValue may be called from any thread and hands the value to the main thread later, so it
     * does not apply immediately.
     */
    private fun showFeedbackLoading(disposable: Disposable) {
        _feedbackState.postValue(StateLoading())
    }

    private fun onFeedbackLoaded(data: FeedbackTemplateResponse) {
        _feedbackState.setSuccess(FeedbackTemplateMapper.map(data))
    }

    private fun onFeedbackError(throwable: Throwable) {
        if (throwable.isNotFound()) {
            _feedbackState.setEmpty()
        } else {
            _feedbackState.setError(throwable)
        }
    }

    private fun showSendLoading(disposable: Disposable) {
        _sendResultState.postValue(StateLoading())
    }

    /**
     * Takes Unit so it fits a success callback for a request that returns no data.
     */
    private fun onSendSuccess(unit: Unit) {
        _sendResultState.setSuccess(unit)
    }

    /**
     * A not-found failure on sending is reported as empty, not as an error.
     */
    private fun onSendError(throwable: Throwable) {
        if (throwable.isNotFound()) {
            _sendResultState.setEmpty()
        } else {
            _sendResultState.setError(throwable)
        }
    }

    companion object
}
