/*
 * Validates a physical-card password by running a use case in a coroutine, and exposes two
 * LiveData streams: a loading flag and the validation outcome as view data. validatePassword posts
 * loading as true, waits for the use case, then sends its Either result to one of two handlers.
 * Each handler clears loading before it posts the result, so observers see loading stop before the
 * outcome arrives.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.creditcard.data.repository.PasswordFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSuccess
import com.daldadex.iti.features.creditcard.domain.usecases.ValidatePasswordUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.PasswordValidationViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.PasswordValidationViewData
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditCardPhysicalPasswordCreationViewModel @Inject constructor(
    private val validatePasswordUseCase: ValidatePasswordUseCase
) : BaseViewModel() {

    private val loading = MutableLiveData<Boolean>()
    fun getLoading(): LiveData<Boolean> = loading

    private val validationResult = MutableLiveData<PasswordValidationViewData>()
    fun getValidationResult(): LiveData<PasswordValidationViewData> = validationResult

    /**
     * Each call starts its own coroutine and earlier calls are not cancelled, so overlapping calls
     * can each post a result.
     */
    fun validatePassword(password: String) {
        launch {
            // postValue can be called from any thread, so this does not depend on which dispatcher
            // the coroutine runs on.
            loading.postValue(true)

            when (val result = validatePasswordUseCase(password)) {
                is Either.Left -> showFailure(result.value)
                is Either.Right -> showValid(result.value)
            }
        }
    }

    private fun showFailure(failure: PasswordFailure) {
        loading.postValue(false)
        // The failure goes through the mapper and is never posted raw, so the view only receives
        // PasswordValidationViewData.
        validationResult.postValue(PasswordValidationViewDataMapper.toValidationViewData(failure))
    }

    private fun showValid(success: PasswordSuccess.Valid) {
        loading.postValue(false)
        // The success payload is not read, so every Right result posts the same Valid state.
        validationResult.postValue(PasswordValidationViewData.Valid)
    }
}
