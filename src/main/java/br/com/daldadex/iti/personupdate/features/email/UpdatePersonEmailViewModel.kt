/*
 * Drives a screen for changing a person's principal email. init loads the person and, when
 * checkBiometryValidity is set, the facial biometry status in parallel, then publishes the
 * principal email. updatePerson validates the new address against the loaded person and submits a
 * copy of the person carrying it. Results reach the view through the loading, email, success,
 * failure and updateDisabled LiveData. updatePerson relies on init having stored person first.
 */
package br.com.daldadex.iti.personupdate.features.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResultSuspend
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.email.usecase.UpdateEmailUseCase
import br.com.daldadex.iti.personupdate.domain.email.usecase.ValidateEmailUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.sdk.itiktxcore.extensions.BLANK
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UpdatePersonEmailViewModel(
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val getPersonUseCase: GetPersonUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val getFacialBiometryStatusUseCase: GetFacialBiometryStatusUseCase,
    private val personUpdateSessionUtil: PersonUpdateSessionUtil,
    private val updateEmailIsEnabled: Boolean,
    private val checkBiometryValidity: Boolean
) : ViewModel() {

    /**
     * Assigned only when init gets both a valid biometry result and a person; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var person: ClientModel

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _updateDisabled = MutableLiveData<Boolean>()
    val updateDisabled: LiveData<Boolean> = _updateDisabled

    private val _success = MutableLiveData<Success>()
    val success: LiveData<Success> = _success

    private val _failure = MutableLiveData<Failure>()
    val failure: LiveData<Failure> = _failure

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun init() {
        viewModelScope.launch {
            // With the flag off, nothing is fetched and loading is never set.
            if (!updateEmailIsEnabled) {
                _updateDisabled.value = true
                return@launch
            }
            _loading.value = true

            // Person data and biometry status are loaded in parallel
            val getPerson = async { getPersonUseCase() }
            val biometryStatus = async { checkBiometryStatus() }

            // Both requests are awaited before either result is used, so the person call runs to
            // completion even when biometry fails.
            val personRequestResult = getPerson.await()
            val biometryValidResult = biometryStatus.await()

            // When this is false, checkBiometryStatus has already posted the failure and cleared
            // loading, so the person result is dropped.
            if (biometryValidResult) {
                personRequestResult.handleResult(
                    onSuccess = { personResult ->
                        this@UpdatePersonEmailViewModel.person = personResult
                        loadEmail()
                    },
                    onError = { onFailure(Failure.InitFailure) }
                )
            }
        }
    }

    fun updatePerson(email: String) {
        viewModelScope.launch {
            _loading.value = true

            val emailResult = validateEmail(email)
            emailResult.handleResultSuspend(
                onSuccess = { effectUpdate(email) },
                onError = ::onFailure
            )
        }
    }

    private suspend fun effectUpdate(email: String) {
        // If no entry has principal set to true, the method returns without calling the update use
        // case and posts nothing.
        val existingEmail = person.emails?.firstOrNull { it.principal == true } ?: return

        // The emails list is replaced by a one-element list, so other entries are not in the
        // payload; with principal A and secondary B, only A with the new address is sent.
        val personFinal = person.copy(
            emails = listOf(
                existingEmail.copy(
                    email = email
                )
            )
        )

        val result =
            updateEmailUseCase(UpdateEmailUseCase.Params(person = personFinal))
        result.handleResult(
            onSuccess = ::onUpdateSuccess,
            onError = ::onFailure
        )
    }

    private fun onUpdateSuccess(success: Success) {
        this._success.value = success
        _loading.value = false
    }

    /**
     * Null name or current email are passed as BLANK rather than null.
     */
    private suspend fun validateEmail(email: String): UpdatePersonResult<Success.ValidEmail> {
        val params = ValidateEmailUseCase.Params(
            newEmail = email,
            oldName = person.nomeCompleto ?: BLANK,
            oldEmail = person.currentEmail ?: BLANK
        )

        return validateEmailUseCase(params)
    }

    private suspend fun checkBiometryStatus(): Boolean {
        // Returning true lets init go on to handle the person result.
        if (!checkBiometryValidity) return true

        val result = getFacialBiometryStatusUseCase(
            GetFacialBiometryStatusUseCase.Params(
                sessionToken = personUpdateSessionUtil.getSessionToken()
            )
        )

        return when (result) {
            is UpdatePersonResult.Complete -> true

            is UpdatePersonResult.Error -> {
                // Any failure other than InvalidFacialBiometry is reported as InitFailure, and it
                // is posted from inside the async block before init reads the result.
                onFailure(result.failure as? Failure.InvalidFacialBiometry ?: Failure.InitFailure)
                false
            }
        }
    }

    private fun loadEmail() {
        val email = person.emails?.firstOrNull { it.principal == true }
        // The check uses the email field, but the view receives displayEmail, or BLANK when that
        // is null.
        if (!email?.email.isNullOrEmpty()) {
            _email.value = email?.displayEmail ?: BLANK
            _loading.value = false
        } else {
            onFailure(Failure.NoDataFailure)
        }
    }

    /**
     * Each error path ends here, so posting a failure also clears the loading flag.
     */
    private fun onFailure(failure: Failure) {
        this._failure.value = failure
        _loading.value = false
    }

}
