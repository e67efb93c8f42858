/*
 * Validates a PIX key for an account and exposes the outcome as observable screen state.
 * validatePixKey publishes Loading and then runs the use case on the injected dispatcher through
 * launchUseCaseWithRetryRule, which comes from RetryDelegateImpl by delegation. Its callbacks map
 * the result to a single ValidatePixState: success splits on whether the account has a key, and
 * failure splits on the retry flag and then on the error kind.
 */
package br.com.daldadex.iti.safelist.presentation.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.safelist.domain.state.ValidatePixState
import br.com.daldadex.iti.safelist.domain.usecase.ValidationPixKeyUseCase
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegate
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegateImpl
import br.com.daldadex.iti.safelist.utils.isTimeoutError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Classe responsável por validar a chave informada pelo usuário.
 */
internal class ValidatePixKeyViewModel(
    private val fetchHomeUseCase: ValidationPixKeyUseCase,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Only this class writes the state, and observers read it through the read-only state
     * property.
     */
    private val mutableState = MutableLiveData<ValidatePixState>()
    internal val state: LiveData<ValidatePixState> = mutableState

    fun validatePixKey(
        accountId: String,
        key: String
    ) {
        // postValue works from any thread, but LiveData delivers only the latest pending value, so
        // a state posted right after this one can replace it before observers see Loading.
        mutableState.postValue(ValidatePixState.Loading)

        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            launchUseCaseWithRetryRule(
                function = fetchHomeUseCase::invoke,
                params = ValidationPixKeyUseCase.Params(accountId, key),
                onSuccess = { response ->
                    if (response.hasKey) {
                        // Only hasKeyPage is forwarded here, while the no-key branch passes the
                        // whole response.
                        mutableState.postValue(ValidatePixState.HasPixKey(response.hasKeyPage))
                    } else {
                        mutableState.postValue(ValidatePixState.NotPixKey(response))
                    }
                },
                onError = { error, canRetry ->
                    error.printStackTrace()
                    if (canRetry) {
                        // Connection and timeout failures both become the same ErrorConnection
                        // state.
                        if (error.isConnectionError() || error.isTimeoutError() ) {
                            mutableState.postValue(ValidatePixState.ErrorConnection())
                        } else {
                            mutableState.postValue(ValidatePixState.ErrorRetry(error))
                        }
                    } else {
                        // When the retry rule reports no retry, every error kind, including
                        // connection errors, becomes ErrorNotRetry.
                        mutableState.postValue(ValidatePixState.ErrorNotRetry(error))
                    }
                }
            )
        }
    }
}
