/*
 * Holds the abandon-reason screen state. onTextChanged turns the current text into a VO checked
 * against a 280-character limit, and sendAnswer toggles loading around a success response. The
 * remaining methods delegate to the use case and tracker under one screen name.
 */
package com.daldadex.iti.features.onboarding.abandon

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import javax.inject.Inject

class OnboardAbandonReasonViewModel @Inject constructor(
    private val clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
    private val tracker: OnboardingTracker
) : BaseViewModel() {

    val answerData: MutableLiveData<OnboardAbandonReasonVO> = MutableLiveData()
    private val responseLiveData = MutableLiveData<StateResponse<Boolean>>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    val response: LiveData<StateResponse<Boolean>> get() = responseLiveData
    val loading: LiveData<Boolean> get() = loadingLiveData

    companion object {
        private const val ABANDON_REASON_CHARACTERS_LIMIT = 280
        private const val ABANDON_REASON_MINIMUM_CHARACTERS = 3
        private const val REMAINING_CHARACTERS_LIMIT = 5
        private const val SCREEN_NAME = "PesquisaAbandono"
    }

    fun trackScreenView() {
        tracker.trackScreen(SCREEN_NAME)
    }

    /**
     * Example: "hello" gives count 5, no warnings, remaining 275 and send enabled. 300 characters
     * give maxLengthWarning true, remaining -20 and send disabled.
     */
    fun onTextChanged(inputtedText: String) {
        answerData.value = OnboardAbandonReasonVO(
            inputTextCount = inputtedText.length,
            maxLengthWarning = inputtedText.length > ABANDON_REASON_CHARACTERS_LIMIT,
            remainingCharactersWarning = inputtedText.isCloseToLimit(),
            remainingCharactersCount = ABANDON_REASON_CHARACTERS_LIMIT - inputtedText.length,
            enableSendAnswerButton = inputtedText.validateLength()
        )
    }

    /**
     * Loading is set at once. After 1000 ms the success response is posted and loading is cleared.
     */
    fun sendAnswer() {
        loadingLiveData.value = true
        Handler().postDelayed({
            responseLiveData.setSuccess(true)
            loadingLiveData.value = false
        }, 1000)
    }

    fun clearSession() {
        clearOnboardSessionUseCase.execute(null)
    }

    /**
     * True only for lengths 275 to 280, so this warning stops once the limit is passed and
     * maxLengthWarning takes over.
     */
    private fun String.isCloseToLimit() =
        ABANDON_REASON_CHARACTERS_LIMIT - this.length <= REMAINING_CHARACTERS_LIMIT &&
                this.length <= ABANDON_REASON_CHARACTERS_LIMIT

    /**
     * Valid lengths are 3 to 280 inclusive. An invalid length also clears the loading flag.
     */
    private fun String.validateLength(): Boolean =
        (this.length in ABANDON_REASON_MINIMUM_CHARACTERS until ABANDON_REASON_CHARACTERS_LIMIT + 1).run {
            if (!this) {
                loadingLiveData.value = false
            }
            this
        }

    fun trackLeaveClicked() {
        tracker.trackLeaveButtonClick(SCREEN_NAME)
    }

    fun trackSendClicked() {
        tracker.trackSendButtonClick(SCREEN_NAME)
    }

    fun trackBackClicked() {
        tracker.trackBackButtonClick(SCREEN_NAME)
    }

}
