/*
 * Fetches the user's email and exposes it as one LiveData state: loading on subscribe, then
 * success carrying the response, or an error.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.clearLoading
import com.daldadex.iti.core.setErrorState
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.GetUserEmail
import javax.inject.Inject

class CreditCardEmailConfirmationViewModel @Inject constructor(
    private val getUserEmail: GetUserEmail
) : BaseViewModel() {

    private val _emailState = MutableLiveData<StateResponse<UserEmailResponse>>()
    val emailState: LiveData<StateResponse<UserEmailResponse>> get() = _emailState

    fun fetchUserEmail() {
        // Each call adds a new subscription. If it is called again while one is still running,
        // both stay live, and whichever finishes last sets the final state.
        val disposable = getUserEmail.execute()
            .doOnSubscribe { _emailState.value = StateLoading() }
            .subscribe(
                { result -> publishEmail(result) },
                { e -> handleError(e) }
            )
        disposables.add(disposable)
    }

    private fun publishEmail(result: UserEmailResponse) {
        _emailState.setSuccess(result)
    }

    private fun handleError(e: Throwable) {
        // Connection errors only clear the loading state instead of reporting an error. Every
        // other throwable goes through setErrorState.
        if (e.isConnectionError()) _emailState.clearLoading()
        else _emailState.setErrorState(e)
    }
}
