/*
 * Backs the password confirmation step of physical card setup. updatePassword stores the first
 * entry, and matchPassword compares a second entry against it. confirmPassword or
 * confirmSetupCardAutomaticDebit then send the stored value to a use case that returns Either
 * inside a coroutine. Both confirm paths raise loading before the call and then post either a
 * mapped failure or a Confirmed result, to matchResult or automaticDebitResult respectively.
 * Separate Rx calls read the automatic debit toggle and read or write the setup card flag.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.creditcard.data.model.PasswordSetupResponse
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupSuccess
import com.daldadex.iti.features.creditcard.domain.usecases.GetSetupCreditCardUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordSetupCardAutomaticDebitUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitSetupCardToggle
import com.daldadex.iti.features.creditcard.presentation.mappers.PasswordConfirmationViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.PasswordConfirmationViewData

import javax.inject.Inject

import kotlinx.coroutines.launch

class CreditCardPhysicalPasswordConfirmationViewModel @Inject constructor(
    private val setPasswordUseCase: SetPasswordUseCase,
    private val setPasswordSetupCardAutomaticDebitUseCase: SetPasswordSetupCardAutomaticDebitUseCase,
    private val getSetupCreditCardUseCase: GetSetupCreditCardUseCase,
    private val setSetupCreditCardUseCase: SetSetupCreditCardUseCase,
    private val getAutomaticDebitSetupCardToggle: GetAutomaticDebitSetupCardToggle
) : BaseViewModel() {

    /**
     * Written only by updatePassword and read by matchPassword and both confirm methods, so
     * updatePassword has to run first or they compare and send the initial value.
     */
    private var password = emptyString()

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingState

    private val matchResultState = MutableLiveData<PasswordConfirmationViewData>()
    val matchResult: LiveData<PasswordConfirmationViewData>
        get() = matchResultState

    private val automaticDebitResultState = MutableLiveData<PasswordConfirmationViewData>()
    val automaticDebitResult: LiveData<PasswordConfirmationViewData>
        get() = automaticDebitResultState

    private val setupCardState = MutableLiveData<Boolean>()
    val setupCard: LiveData<Boolean> get() = setupCardState

    private val automaticDebitToggleState = MutableLiveData<Boolean>()
    val automaticDebitToggle: LiveData<Boolean> get() = automaticDebitToggleState

    /**
     * Errors are ignored, so after a failure automaticDebitToggle keeps its earlier value, or
     * none. Because the callback uses setValue, the use case must emit on the main thread.
     */
    fun loadAutomaticDebitToggle() {
        getAutomaticDebitSetupCardToggle.execute()
            .subscribe(
                {
                    automaticDebitToggleState.value = it
                },
                {
                    // Do nothing
                }
            )
            .let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Uses postValue, so unlike loadAutomaticDebitToggle it may emit on any thread; failures leave
     * setupCard unchanged.
     */
    fun checkSetupCard() {
        compositeDisposable.add(
            getSetupCreditCardUseCase
                .execute()
                .map { it }
                .subscribe({ isSetupCard -> postSetupCard(isSetupCard) }, { /* Do nothing */ })
        )
    }

    fun updateSetupCard(enabled: Boolean) {
        // Posts nothing on success or failure, so setupCard only shows the new flag after
        // checkSetupCard runs again.
        setSetupCreditCardUseCase.execute(enabled).subscribe({ }, { /* Do nothing */ })
    }

    private fun postSetupCard(isSetupCard: Boolean) {
        setupCardState.postValue(isSetupCard)
    }

    fun updatePassword(password: String) {
        this.password = password
    }

    fun matchPassword(password: String) {
        // Plain string equality with the stored entry: after updatePassword("1234"),
        // matchPassword("1234") posts Match and matchPassword("1243") posts MatchError.
        if (this.password == password) {
            matchResultState.postValue(PasswordConfirmationViewData.Match)
        } else {
            matchResultState.postValue(PasswordConfirmationViewData.MatchError)
        }
    }

    fun confirmPassword() {
        launch {
            // Posted before the use case call and reset to false by each of the four result
            // handlers below, so every outcome clears loading.
            loadingState.postValue(true)
            // Left holds a PasswordSetupFailure; Right is cast to
            // PasswordSetupSuccess.SetupSuccess to reach its response.
            when (val either = setPasswordUseCase.execute(password)) {
                is Either.Left -> either.value.onPasswordFailure()
                is Either.Right -> (either.value as PasswordSetupSuccess.SetupSuccess).response.onPasswordSuccess()
            }
        }
    }

    fun confirmSetupCardAutomaticDebit() {
        launch {
            loadingState.postValue(true)
            // Same flow as confirmPassword but through the automatic debit use case, with results
            // going to automaticDebitResult instead of matchResult.
            when (val either = setPasswordSetupCardAutomaticDebitUseCase.execute(password)) {
                is Either.Left -> either.value.onAutomaticDebitFailure()
                is Either.Right -> (either.value as PasswordSetupSuccess.SetupSuccess).response.onAutomaticDebitSuccess()
            }
        }
    }

    private fun PasswordSetupFailure.onPasswordFailure() {
        loadingState.postValue(false)
        // Failures share matchResult with the local match check, so one observer receives Match,
        // MatchError, mapped failures and Confirmed on the same stream.
        matchResultState.postValue(
            PasswordConfirmationViewDataMapper.toConfirmationViewData(this)
        )
    }

    private fun PasswordSetupFailure.onAutomaticDebitFailure() {
        loadingState.postValue(false)
        automaticDebitResultState.postValue(
            PasswordConfirmationViewDataMapper.toConfirmationViewData(this)
        )
    }

    private fun PasswordSetupResponse.onPasswordSuccess() {
        loadingState.postValue(false)
        matchResultState.postValue(
            PasswordConfirmationViewData.Confirmed(this)
        )
    }

    private fun PasswordSetupResponse.onAutomaticDebitSuccess() {
        loadingState.postValue(false)
        automaticDebitResultState.postValue(
            PasswordConfirmationViewData.Confirmed(this)
        )
    }
}
