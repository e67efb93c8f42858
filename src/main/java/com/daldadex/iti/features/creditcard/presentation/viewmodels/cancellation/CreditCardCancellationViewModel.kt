/*
 * Runs card cancellation in two steps: an authentication call, then the cancel call, which starts
 * only after authentication succeeds. Each step has its own LiveData that moves from loading to
 * success or to an error state. onAuthenticated publishes the auth result before it starts the
 * cancel. The private extensions at the end map errors the same way for both streams.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.clearLoading
import com.daldadex.iti.core.setErrorState
import com.daldadex.iti.core.setFailure
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.AuthenticateCancelCreditCard
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.CancelCreditCard
import javax.inject.Inject

class CreditCardCancellationViewModel @Inject constructor(
    private val authenticateCancel: AuthenticateCancelCreditCard,
    private val cancelCard: CancelCreditCard
) : BaseViewModel() {

    private val _authResult = MutableLiveData<StateResponse<Any>>()
    val authResult: LiveData<StateResponse<Any>> get() = _authResult

    private val _cancelResult = MutableLiveData<StateResponse<Any>>()
    val cancelResult: LiveData<StateResponse<Any>> get() = _cancelResult

    fun authenticate() {
        val disposable = authenticateCancel.execute()
            .doOnSubscribe { _authResult.postLoading() }
            .subscribe(
                { result -> onAuthenticated(result) },
                { e -> _authResult.setError(e) }
            )
        disposables.add(disposable)
    }

    private fun onAuthenticated(result: Any) {
        _authResult.setResult(result)
        // The cancel call is reached only from the authentication success path, so a failed
        // authentication never invokes cancelCard.
        performCancel()
    }

    private fun performCancel() {
        val disposable = cancelCard.execute()
            .doOnSubscribe { _cancelResult.postLoading() }
            .subscribe(
                { result -> _cancelResult.setResult(result) },
                { e -> _cancelResult.setError(e) }
            )
        disposables.add(disposable)
    }
}

/**
 * postValue can be called from any thread, and the value is delivered on the main thread.
 */
private fun MutableLiveData<StateResponse<Any>>.postLoading() {
    postValue(StateLoading())
}

private fun MutableLiveData<StateResponse<Any>>.setResult(result: Any) {
    setSuccess(result)
}

private fun MutableLiveData<StateResponse<Any>>.setError(e: Throwable) {
    // The checks run in order, so a throwable that counts as both a server and a connection error
    // is reported as a failure. Connection errors only clear loading, and anything else becomes an
    // error state.
    if (e.isServerError()) setFailure(e)
    else if (e.isConnectionError()) clearLoading()
    else setErrorState(e)
}
