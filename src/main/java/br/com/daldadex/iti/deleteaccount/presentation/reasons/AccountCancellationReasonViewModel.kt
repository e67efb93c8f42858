/*
 * Publishes the outcome of an account-cancellation request as LiveData for the UI. cancelAccount
 * subscribes to the use case and sets StateLoading on subscribe. It then sets StateSuccess with
 * the emitted value or StateError with the throwable. The subscription is held in the base class's
 * compositeDisposable, and resetCancellation forwards straight to the use case.
 */
package br.com.daldadex.iti.deleteaccount.presentation.reasons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.deleteaccount.domain.models.ConfirmCancellationBO
import br.com.daldadex.iti.deleteaccount.domain.usecase.CancellationAccountUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class AccountCancellationReasonViewModel(
    private val useCase: CancellationAccountUseCase
) : BaseViewModel() {

    /**
     * Only this class writes to the mutable holder; observers get the read-only view through
     * state.
     */
    private val mutableState = MutableLiveData<StateResponse<Any>>()

    val state: LiveData<StateResponse<Any>> = mutableState

    fun cancelAccount(params: ConfirmCancellationBO) {
        compositeDisposable.add(
            useCase.cancelAccount(params)
                .doOnSubscribe { mutableState.value = StateLoading() }
                .subscribe(
                    { mutableState.value = StateSuccess(it) },
                    { mutableState.value = StateError(it) }
                )
        )
    }

    fun resetCancellation() {
        useCase.resetCancellation()
    }
}
