/*
 * Holds the state of a collateral feedback flow and exposes it to the UI through two StateFlows.
 * The screen first calls fetchCollateralFeedback, which loads the feedback content into
 * feedbackStateFlow. It then stores the user's choices through the setters. sendCollateralFeedback
 * turns the stored choices into a request and reports the outcome on successStateFlow.
 * setSendFeedback must supply a category and an option before sending, or no request is made.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.feedback.CollateralFeedbackUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedBackAskVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedBackMessageVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackAskOptionsVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackSendVO
import br.com.daldadex.iti.collateral.retry.RetryDelegate
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.utils.CollateralState
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Retry members come from a RetryDelegateImpl instance created for each ViewModel.
 */
class CollateralFeedbackViewModel(
    private val collateralFeedbackUseCase: CollateralFeedbackUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * These holders serve only as value slots read and written through the getters and setters.
     * LiveData's value setter must be called on the main thread.
     */
    private var feedbackLiveData: MutableLiveData<CollateralFeedbackVO>? = MutableLiveData()
    private var sendLiveData: MutableLiveData<CollateralFeedbackSendVO>? = MutableLiveData()
    private var successLiveData: MutableLiveData<CollateralFeedbackSuccessVO>? = MutableLiveData()

    /**
     * Starts empty and is sent as it is if setReference is never called.
     */
    private var reference = String()
    private var comment: String? = null

    /**
     * Both flows start at StateLoading, so a collector sees loading before any request runs.
     * StateFlow keeps only the latest value, so a later fetch overwrites an earlier result.
     */
    private val feedbackState = MutableStateFlow<CollateralState<CollateralFeedbackVO>>(
        StateLoading()
    )
    val feedbackStateFlow: StateFlow<CollateralState<CollateralFeedbackVO>>
        get() = feedbackState

    private val successState = MutableStateFlow<CollateralState<CollateralFeedbackSuccessVO>>(
        StateLoading()
    )
    val successStateFlow: StateFlow<CollateralState<CollateralFeedbackSuccessVO>>
        get() = successState

    fun setFeedback(feedback: CollateralFeedbackVO?) {
        this.feedbackLiveData?.value = feedback
    }

    fun getFeedback() = feedbackLiveData?.value

    fun setSendFeedback(feedbackOption: CollateralFeedbackSendVO?) {
        sendLiveData?.value = feedbackOption
    }

    fun getSendFeedback() = sendLiveData?.value

    fun getComment(): String? = comment

    fun setComment(comment: String?) {
        this.comment = comment
    }

    fun setSuccess(success: CollateralFeedbackSuccessVO?) {
        this.successLiveData?.value = success
    }

    fun getSuccess(): CollateralFeedbackSuccessVO? = successLiveData?.value

    fun getReference(): String = reference

    fun setReference(reference: String) {
        this.reference = reference
    }

    private fun buildFeedbackData(): CollateralFeedbackData? {
        // If no send option was stored, or its category or categoryOption is null, this returns
        // null. The comment may be null and is passed on unchanged.
        val categoryFeedback = getSendFeedback()?.category ?: return null
        val categoryOption = getSendFeedback()?.categoryOption ?: return null
        return CollateralFeedbackData(categoryFeedback, categoryOption, getReference(), getComment())
    }

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared, and returns its Job. onStart resets the state to loading, so a retry shows
     * loading again. catch turns upstream errors into StateError through toError.
     */
    fun fetchCollateralFeedback() = viewModelScope.launch {
        collateralFeedbackUseCase.fetchFeedback()
            .onStart { feedbackState.value = StateLoading() }
            .catch { error -> feedbackState.value = StateError(error.toError()) }
            .collect { feedback ->
                feedbackState.value = StateSuccess(feedback)
            }
    }

    fun sendCollateralFeedback() = viewModelScope.launch {
        // With incomplete data the coroutine ends here without touching successState, which keeps
        // its previous value, initially StateLoading.
        val dataModel = buildFeedbackData() ?: return@launch
        collateralFeedbackUseCase.sendFeedback(dataModel)
            .onStart { successState.value = StateLoading() }
            .catch { error -> successState.value = StateError(error.toError()) }
            .collect { feedback ->
                successState.value = StateSuccess(feedback)
            }
    }

    // The ask model is built but discarded; the stored feedback itself is returned.
    fun buildAskModel(): CollateralFeedbackVO? {
        // Returns null when setFeedback has not been called or was given null.
        return getFeedback()?.also {
            CollateralFeedBackAskVO(
                title = it.title,
                subTitle = it.subTitle,
                message = CollateralFeedBackMessageVO(
                    title = it.message.title,
                    subtitle = it.message.subtitle,
                    placeholder = it.message.placeholder
                ),
                options = CollateralFeedbackAskOptionsVO(
                    like = it.feedbackOptions.likeOptions,
                    dislike = it.feedbackOptions.dislikeOptions,
                    loveIt = it.feedbackOptions.loveItOptions
                )
            )
        }
    }
}
