/*
 * Drives the password confirmation step. It compares two typed passwords and runs one of two Rx
 * use cases, card creation or reissue request, publishing each outcome through LiveData. Each
 * request sets a loading state synchronously on subscribe, then posts either success or an error.
 * Errors are split by isRetryable into the retryable and the plain error helpers. Subscriptions
 * are added to the base class's disposables; createCardState is publicly mutable and untyped,
 * while reissue state is exposed read-only through reissueState.
 */
package com.daldadex.iti.features.prepaid.presentation.password.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isRetryable
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postRetryableError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.postTypedError
import com.daldadex.iti.core.postTypedRetryableError
import com.daldadex.iti.core.postTypedSuccess
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateRequestReissueUseCase
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO

class PrepaidPasswordConfirmationViewModel(
    private val simulateCreateCardUseCase: PrepaidSimulateCreateCardUseCase,
    private val simulateRequestReissueUseCase: PrepaidSimulateRequestReissueUseCase
) : BaseViewModel() {

    val createCardState = MutableLiveData<StateResponse<*>>()

    val passwordsMatch = MutableLiveData<Boolean>()

    /**
     * The mutable backing field stays private, so only this class can change reissue state;
     * observers get it through reissueState.
     */
    private val _reissueState = MutableLiveData<StateResponse<Any>>()

    val reissueState: LiveData<StateResponse<Any>>
        get() = _reissueState

    fun createCard(createCardDTO: CreateCardDTO) {
        disposables.add(
            simulateCreateCardUseCase.execute(createCardDTO)
                .doOnSubscribe { showCreateCardLoading() }
                .subscribe(
                    { emitCreateCardSuccess(it) },
                    { emitCreateCardError(it) }
                )
        )
    }

    private fun showCreateCardLoading() {
        // LiveData setValue requires the main thread, and doOnSubscribe runs where subscribe is
        // called, so createCard must be called on the main thread.
        createCardState.value = StateLoading<Any>()
    }

    private fun emitCreateCardSuccess(it: Any) {
        createCardState.postSuccess(it, true)
    }

    private fun emitCreateCardError(throwable: Throwable) {
        createCardState.let {
            when {
                // The helper is chosen only by isRetryable(): a true result posts a retryable
                // error, and any other throwable posts a plain error.
                throwable.isRetryable() -> {
                    it.postRetryableError(throwable, true)
                }
                else -> it.postError(throwable, true)
            }
        }
    }

    fun checkPasswordsMatch(insertedPassword: String, confirmingPassword: String) {
        // The check is exact string equality, so "1234" against "1234 " is false, and two empty
        // strings count as a match.
        passwordsMatch.value = insertedPassword == confirmingPassword
    }

    fun requestReissue(cardId: Long, reissueId: Long, cardPassword: String) {
        disposables.add(
            simulateRequestReissueUseCase.execute(cardId, reissueId, cardPassword)
                .doOnSubscribe { _reissueState.value = StateLoading() }
                .subscribe({ emitReissueSuccess(it) }, { emitReissueError(it) })
        )
    }

    private fun emitReissueSuccess(it: Any) {
        // Uses the typed helper with no flag argument, unlike the create-card success post.
        _reissueState.postTypedSuccess(it)
    }

    private fun emitReissueError(throwable: Throwable) {
        _reissueState.let {
            when {
                throwable.isRetryable() -> {
                    it.postTypedRetryableError(throwable, true)
                }
                else -> it.postTypedError(throwable, true)
            }
        }
    }
}
