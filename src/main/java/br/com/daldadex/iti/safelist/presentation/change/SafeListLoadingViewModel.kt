/*
 * Runs add-contact and delete-contact requests and reports each outcome to observers through a
 * single LiveData state. Each request first posts Loading, then passes its use case and params to
 * launchUseCaseWithRetryRule from the retry delegate, along with parseSuccess and parseError as
 * callbacks. Those callbacks turn the outcome into a RequestChangeState.
 */
package br.com.daldadex.iti.safelist.presentation.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.state.RequestChangeState
import br.com.daldadex.iti.safelist.domain.usecase.AddContactUseCase
import br.com.daldadex.iti.safelist.domain.usecase.DeleteContactUseCase
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegate
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegateImpl
import br.com.daldadex.iti.safelist.utils.isCanceled
import br.com.daldadex.iti.safelist.utils.isConnectionError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasStatusCode
import kotlinx.coroutines.launch

class SafeListLoadingViewModel(
    private val deleteContactUseCase: DeleteContactUseCase,
    private val addContactUseCase: AddContactUseCase
) : BaseViewModel(), RetryDelegate by RetryDelegateImpl() {

    companion object {
        /**
         * HTTP 409 is reported as "contact already exists" rather than as a generic failure.
         */
        private const val STATUS_CODE_CONFLICT = 409
    }

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<RequestChangeState>()
    val state: LiveData<RequestChangeState> = mutableState

    fun deleteContact(accountId: String, contactId: String) {
        viewModelScope.launch {
            // postValue queues the update for the main thread, so it works from any thread the
            // coroutine runs on.
            mutableState.postValue(RequestChangeState.Loading)
            val params = DeleteContactUseCase.Params(accountId, contactId)
            launchUseCaseWithRetryRule(deleteContactUseCase::invoke, params, ::parseSuccess, ::parseError)
        }
    }

    fun addContact(accountId: String, name: String, documentType: String, documentValue: String) {
        viewModelScope.launch {
            mutableState.postValue(RequestChangeState.Loading)
            val params = AddContactUseCase.Params(accountId, name, documentType, documentValue)
            launchUseCaseWithRetryRule(addContactUseCase::invoke, params, ::parseSuccess, ::parseError)
        }
    }

    /**
     * allowRetry comes from the retry delegate and picks retryable or final error states.
     */
    private fun parseError(e: Exception, allowRetry: Boolean) {
        // Order matters: a cancel never becomes an error, and a 409 maps to already-exists even
        // when retry is allowed.
        when {
            isCanceled(e) -> mutableState.postValue(RequestChangeState.Canceled)
            hasStatusCode(e, STATUS_CODE_CONFLICT) -> mutableState.postValue(RequestChangeState.ErrorContactAlreadyExists)
            allowRetry -> handleRetryError(e)
            else -> mutableState.postValue(RequestChangeState.ErrorNotRetry)
        }
    }

    private fun handleRetryError(e: Exception) {
        if (isConnectionError(e)) {
            mutableState.postValue(RequestChangeState.ErrorRetryConnection)
        } else {
            mutableState.postValue(RequestChangeState.ErrorRetryGeneric)
        }
    }

    private fun parseSuccess(bo: SuccessPageBO) {
        mutableState.postValue(RequestChangeState.Success(bo))
    }

    fun setLoading() {
        // Unlike postValue, setting value is immediate but must happen on the main thread.
        mutableState.value = RequestChangeState.Loading
    }
}
