/*
 * Runs the data requests behind a renegotiations loading screen: fetching sections and messages,
 * and reading or clearing an onboarding first-access flag. Each public method launches a coroutine
 * in viewModelScope, so it is cancelled when the ViewModel is cleared. Each one awaits a use case
 * that returns an Either, then posts Right as success or Left as failure to its own LiveData. The
 * methods share no state and need no set call order.
 */
package br.com.daldadex.iti.reinsertion.ui.getrenegotiations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.domain.usecase.GetRenegotiationsUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.OnboardFirstAccessUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

class GetRenegotiationsLoadingViewModel(
    private val useCase: GetRenegotiationsUseCase,
    private val firstAccessUseCase: OnboardFirstAccessUseCase
): BaseViewModel() {

    /**
     * Only this class writes to the mutable holder; observers get the read-only view on the next
     * line.
     */
    private val mutableRenegotiations = MutableLiveData<StateResponse<SectionsAndMessagesResponse>>()
    val renegotiations: LiveData<StateResponse<SectionsAndMessagesResponse>> = mutableRenegotiations

    private val mutableFirstAccess = MutableLiveData<StateResponse<Boolean?>>()
    val firstAccess: LiveData<StateResponse<Boolean?>> = mutableFirstAccess

    private val mutableSetNotFirstAccess = MutableLiveData<StateResponse<Unit?>>()
    private val setNotFirstAccessResult: LiveData<StateResponse<Unit?>> = mutableSetNotFirstAccess

    fun getDebtsAndMessages() {
        viewModelScope.launch {
            // Loading is posted before the request so the screen can show progress. postValue
            // delivers only the latest pending value, so a very fast result may replace the
            // loading state before observers see it.
            mutableRenegotiations.postValue(StateLoading())
            when(val result = useCase.execute()) {
                is Either.Right -> { mutableRenegotiations.postSuccess(result.value) }
                is Either.Left -> { mutableRenegotiations.postFailure(result.value) }
            }
        }
    }

    /**
     * Unlike getDebtsAndMessages, this posts no loading state, so observers receive only the final
     * result.
     */
    fun isFirstAccess() {
        viewModelScope.launch {
            firstAccessUseCase.isFirstAccess()
            // The result of this call is the one posted to firstAccess.
            when(val result = firstAccessUseCase.isFirstAccess()) {
                is Either.Right -> { mutableFirstAccess.postSuccess(result.value) }
                is Either.Left -> { mutableFirstAccess.postFailure(result.value) }
            }
        }
    }

    fun setNotFirstAccess() {
        viewModelScope.launch {
            firstAccessUseCase.setNotFirstAccess()
            // This result is posted only to a private LiveData, so no outside observer sees it.
            when(val result = firstAccessUseCase.setNotFirstAccess()) {
                is Either.Right -> { mutableSetNotFirstAccess.postSuccess(result.value) }
                is Either.Left -> { mutableSetNotFirstAccess.postFailure(result.value) }
            }
        }
    }

}
