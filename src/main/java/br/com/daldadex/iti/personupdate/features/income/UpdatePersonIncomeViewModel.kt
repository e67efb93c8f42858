/*
 * Runs the income-editing screen. init fetches the person and checks facial biometry in parallel,
 * and only if biometry passes does it store the person and publish the income. updateUser copies
 * that stored person with the new income and sends it, so it does nothing until init has loaded a
 * person. Results reach the view through LiveData, and updating is true while work runs and false
 * again after success or failure.
 */
package br.com.daldadex.iti.personupdate.features.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.income.usecase.UpdateIncomeUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UpdatePersonIncomeViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val updateIncomeUseCase: UpdateIncomeUseCase,
    private val getFacialBiometryStatusUseCase: GetFacialBiometryStatusUseCase,
    private val personUpdateSessionUtil: PersonUpdateSessionUtil,
    private val updateIncomeIsEnabled: Boolean,
    private val checkBiometryValidity: Boolean
): ViewModel() {
    /**
     * Set only when the init fetch succeeds after biometry passes; updateUser returns early while
     * this is null.
     */
    private var person: ClientModel? = null

    private val loadingData = MutableLiveData<Boolean>()
    private val successData = MutableLiveData<Success>()
    private val incomeData = MutableLiveData<Double>()
    private val failureData = MutableLiveData<Failure>()
    private val updatingData = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = loadingData
    val income: LiveData<Double> = incomeData
    val success: LiveData<Success> = successData
    val failure: LiveData<Failure> = failureData
    val updating: LiveData<Boolean> = updatingData

    fun init() {
        viewModelScope.launch {
            // With the feature disabled, only loading becomes true; nothing is fetched and
            // updating is never set.
            if (updateIncomeIsEnabled.not()) {
                loadingData.value = true
                return@launch
            }

            updatingData.value = true

            // Both calls start at once. The person result is always awaited, but if biometry fails
            // it is dropped unread, so only the biometry failure reaches the view.
            val personRequest = async { getPersonUseCase.execute() }
            val biometryValid = async { checkBiometryStatus() }

            val personResult = personRequest.await()

            if (biometryValid.await()) {
                personResult.handleResult(
                    onSuccess = { personResult ->
                        person = personResult
                        resetIncome()
                    },
                    onError = { onFailure(Failure.InitFailure) }
                )
            }
        }
    }

    private suspend fun checkBiometryStatus(): Boolean {
        // With validity checking off, biometry counts as valid and no request is made.
        if (checkBiometryValidity.not()) {
            return true
        }

        val params = GetFacialBiometryStatusUseCase.Params(personUpdateSessionUtil.getSessionToken())
        return when (val biometryStatus = getFacialBiometryStatusUseCase.execute(params)) {
            is UpdatePersonResult.Complete -> true
            is UpdatePersonResult.Error -> {
                // Only InvalidFacialBiometry is passed through as it is; every other error becomes
                // InitFailure.
                val failure = if (biometryStatus.failure is Failure.InvalidFacialBiometry) {
                    biometryStatus.failure
                } else {
                    Failure.InitFailure
                }
                onFailure(failure)
                false
            }
        }
    }

    private fun resetIncome() {
        // A person without an income shows 0.0.
        incomeData.value = person?.income ?: 0.0
        updatingData.value = false
    }

    fun updateUser(incomeValue: String) {
        viewModelScope.launch {
            val currentPerson = person ?: return@launch

            updatingData.value = true

            val updatedPerson = currentPerson.copy(income = incomeValue.toDouble())

            updateIncomeUseCase.execute(UpdateIncomeUseCase.Params(updatedPerson))
                .handleResult(
                    onSuccess = ::onUpdateSuccess,
                    onError = ::onFailure
                )
        }
    }

    /**
     * Clearing updating here and in onFailure ends the progress state whichever way the request
     * ends.
     */
    private fun onUpdateSuccess(success: Success) {
        successData.value = success

        updatingData.value = false
    }

    private fun onFailure(failure: Failure) {
        failureData.value = failure

        updatingData.value = false
    }
}
