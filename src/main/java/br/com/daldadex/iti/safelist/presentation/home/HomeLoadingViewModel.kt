/*
 * Fetches the safe list's home data on the injected dispatcher, using the retry rule that
 * RetryDelegateImpl supplies through delegation. It publishes each outcome as a SafeListState
 * through stateData(). The screen observes stateData() and calls load(), and each call starts a
 * new fetch.
 */
package br.com.daldadex.iti.safelist.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.safelist.domain.state.SafeListState
import br.com.daldadex.iti.safelist.domain.usecase.FetchHomeUseCase
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegate
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegateImpl
import br.com.daldadex.iti.safelist.utils.isConnectionError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** Loads the safe list's home data. */
internal class HomeLoadingViewModel(
    private val fetchHomeUseCase: FetchHomeUseCase,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Written with postValue because the coroutine runs on the injected dispatcher rather than the
     * main thread.
     */
    private val state = MutableLiveData<SafeListState>()

    fun stateData(): LiveData<SafeListState> = state

    fun load() {
        viewModelScope.launch(dispatcher) {
            // Errors are checked in a fixed order. Once retries are used up, a connection error
            // becomes SafeListUnexpectedError, not SafeListNetworkError. While a retry is still
            // possible, a connection error maps to SafeListNetworkError and any other error maps
            // to SafeListLoadingFailError.
            launchUseCaseWithRetryRule(
                function = fetchHomeUseCase::invoke,
                onSuccess = { state.postValue(SafeListState.Success(it)) },
                onError = { error, canRetry ->
                    state.postValue(
                        when {
                            !canRetry -> SafeListState.SafeListUnexpectedError
                            isConnectionError(error) -> SafeListState.SafeListNetworkError
                            else -> SafeListState.SafeListLoadingFailError
                        }
                    )
                }
            )
        }
    }
}
