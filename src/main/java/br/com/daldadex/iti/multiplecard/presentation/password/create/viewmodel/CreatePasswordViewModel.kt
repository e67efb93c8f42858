/*
 * Tracks password validity for the create-password screen. updateStatuses turns the use case's
 * rule check and password check into two LiveData statuses, and buttonEnabled combines their
 * latest values into a single flag that starts false until first collected. validatePassword runs
 * the use case's flow and mirrors its progress into resultState as Loading, Error or Success.
 */
package br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.component.data.CmoFooterStatusView
import br.com.daldadex.iti.multiplecard.domain.usecase.password.ValidatePasswordUseCase
import br.com.daldadex.iti.multiplecard.result.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CreatePasswordViewModel(
    private val validatePasswordUseCase: ValidatePasswordUseCase
) : ViewModel() {

    private val _passwordStatus = MutableLiveData(CmoFooterStatusView.IDLE)
    val passwordStatus: LiveData<CmoFooterStatusView> get() = _passwordStatus

    private val _ruleStatus = MutableLiveData(CmoFooterStatusView.IDLE)
    val ruleStatus: LiveData<CmoFooterStatusView> get() = _ruleStatus

    // Enabled only when both the password and the rule checks succeeded
    val buttonEnabled: StateFlow<Boolean> = combine(
        _passwordStatus.asFlow(),
        _ruleStatus.asFlow()
    ) { passwordStatus, ruleStatus ->
        passwordStatus == CmoFooterStatusView.SUCCESS && ruleStatus == CmoFooterStatusView.SUCCESS
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Starts as Idle and is changed only by validatePassword.
     */
    private val _resultState = MutableStateFlow<Result<Any>>(Result.Idle)
    val resultState: StateFlow<Result<Any>> = _resultState

    fun updateStatuses(password: String) {
        // postValue hands the value to the main thread, so observers and buttonEnabled see it
        // later. If several posts land before that runs, only the last is delivered: two quick
        // updateStatuses calls surface just the second result.
        _ruleStatus.postValue(
            if (validatePasswordUseCase.hasInvalidRules(password)) {
                CmoFooterStatusView.ERROR
            } else {
                CmoFooterStatusView.SUCCESS
            }
        )
        _passwordStatus.postValue(
            if (validatePasswordUseCase.isInvalidPassword(password)) {
                CmoFooterStatusView.ERROR
            } else {
                CmoFooterStatusView.SUCCESS
            }
        )
    }

    /**
     * Putting both back to IDLE makes buttonEnabled false.
     */
    fun resetStatuses() {
        _passwordStatus.postValue(CmoFooterStatusView.IDLE)
        _ruleStatus.postValue(CmoFooterStatusView.IDLE)
    }

    fun validatePassword(password: String) {
        // Each call launches its own collection. Start sets Loading, a thrown exception becomes
        // Error and ends the collection, and every emitted value becomes a Success wrapping it.
        viewModelScope.launch {
            validatePasswordUseCase(password)
                .onStart { _resultState.value = Result.Loading }
                .catch { error -> _resultState.value = Result.Error(error) }
                .collect { result -> _resultState.value = Result.Success(result) }
        }
    }
}
