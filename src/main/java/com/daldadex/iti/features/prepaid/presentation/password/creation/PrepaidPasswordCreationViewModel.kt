/*
 * Checks a new password locally and separately submits it for validation through a use case.
 * validatePassword runs two static PasswordValidationUtil checks and stores a
 * PasswordValidationType in validationType. submitPassword wraps the password in the use case
 * Params and reports loading, success or error through submitState. The two paths are independent:
 * submitPassword never reads validationType.
 */
package com.daldadex.iti.features.prepaid.presentation.password.creation

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.sdk.customviews.utils.PasswordValidationUtil

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidValidatePasswordUseCase
import com.daldadex.iti.features.prepaid.model.PasswordValidationType

class PrepaidPasswordCreationViewModel(
    private val passwordValidationUseCase: PrepaidValidatePasswordUseCase
) : BaseViewModel() {

    val validationType = MutableLiveData<PasswordValidationType>()

    val submitState = MutableLiveData<StateResponse<*>>()

    fun validatePassword(password: String) {
        val sequentialViolation = PasswordValidationUtil.hasSequentialNumbersViolation(password)
        val validComposition = PasswordValidationUtil.hasValidComposition(password)

        // The first branch is taken only when there is no sequential violation and the composition
        // is valid.
        when {
            !sequentialViolation && validComposition -> validationType
                .value = PasswordValidationType.VALID_PASSWORD
            else -> {
                if (sequentialViolation) {
                    validationType.value = PasswordValidationType.SEQUENTIAL_NUMBERS_VIOLATION
                }
                // Both ifs can run. With a sequential violation and a bad composition,
                // validationType is set twice and ends as COMPOSITION_VIOLATION.
                if (!validComposition) {
                    validationType.value = PasswordValidationType.COMPOSITION_VIOLATION
                }
            }
        }
    }

    fun submitPassword(password: String) {
        disposables.add(
            passwordValidationUseCase.validatePassword(
                PrepaidValidatePasswordUseCase.Params(password)
            )
                .doOnSubscribe { submitState.value = StateLoading<Any>() }
                .subscribe(
                    { submitState.postSuccess(it, true) },
                    { submitState.postError(it, true) }
                )
        )
    }
}
