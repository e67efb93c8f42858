/*
 * Loads the signed-in person's main phone, lets the user edit and resubmit it, and validates the
 * typed area code. init runs the person fetch and the facial biometry check at the same time and
 * continues only if biometry passes. On success it stores the person, picks the default main phone
 * and publishes its text, while errors go to failure. updatePhone depends on the phone chosen
 * during init. Area-code checks use Rx subscriptions, which are gathered here and disposed when
 * the ViewModel is cleared.
 */
package br.com.daldadex.iti.personupdate.features.phone

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.models.PhoneListModel
import br.com.daldadex.iti.personupdate.data.models.PhoneModel
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.UpdatePhoneParams
import br.com.daldadex.iti.personupdate.domain.phone.usecase.UpdatePhoneUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.ValidateAreaCodeUseCase
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.unformat
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.util.Event
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class UpdatePersonPhoneViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val getFacialBiometryStatusUseCase: GetFacialBiometryStatusUseCase,
    private val personUpdateSessionUtil: PersonUpdateSessionUtil,
    private val updatePhoneIsEnabled: Boolean,
    private val validateAreaCodeUseCase: ValidateAreaCodeUseCase
) : ViewModel() {

    /**
     * Holds the subscriptions created by validateAreaCode so that onCleared can cancel any that
     * are still pending.
     */
    private val disposables = CompositeDisposable()

    // Internal state
    private lateinit var person: ClientModel
    /**
     * Stays true after the first emission, so calling init again never posts a second navigation
     * event.
     */
    private var navigationShown = false
    /**
     * Stays null until selectPhone finds a match; while it is null, updatePhone only turns loading
     * off.
     */
    private var selectedPhone: PhoneModel? = null

    // Expose UI state
    private val mutablePhoneText = MutableLiveData<String>()
    val phoneText: LiveData<String> = mutablePhoneText

    private val mutablePhoneEnabled = MutableLiveData<Boolean>()
    val phoneEnabled: LiveData<Boolean> = mutablePhoneEnabled

    private val mutableSuccess = MutableLiveData<Success>()
    val success: LiveData<Success> = mutableSuccess

    private val mutableFailure = MutableLiveData<Failure>()
    val failure: LiveData<Failure> = mutableFailure

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableAreaCodeValidation = MutableLiveData<StateResponse<Boolean>>()
    val areaCodeValidation: LiveData<StateResponse<Boolean>> = mutableAreaCodeValidation

    // Emit navigation only once
    var navigationEvent = MutableLiveData<Event<Unit>>()
        private set

    fun init() {
        viewModelScope.launch {
            if (!updatePhoneIsEnabled) {
                // When the feature flag is off, the field is just enabled. No person or biometry
                // lookup runs and loading is never set.
                mutablePhoneEnabled.value = true
                return@launch
            }

            mutableLoading.value = true

            // Both requests run at once, and both are awaited before any result is used.
            val getPerson = async { getPersonUseCase() }
            val biometryStatus = async { checkBiometryStatus() }

            val personResult = getPerson.await()
            val biometryValid = biometryStatus.await()

            // biometry failures are already reported by checkBiometryStatus
            if (!biometryValid) return@launch

            // person is a lateinit and is assigned only on success, before selectPhone reads it.
            personResult.handleResult(
                onSuccess = { personResult ->
                    person = personResult
                    selectPhone()
                },
                onError = { onFailure(Failure.InitFailure) }
            )
        }
    }

    fun validateAreaCode(phoneText: String, context: Context) {
        // The first two characters of the unformatted text act as the area code, for example "11"
        // from "11987654321".
        val areaCode = phoneText.unformat().take(2)

        // The length check uses the raw, possibly formatted text, not the unformatted digits.
        if (phoneText.length >= 3) {
            val areaCodeDisposable = validateAreaCodeUseCase(context).subscribe(
                {
                    // Posts true only when the fetched list contains the two-character code; a
                    // stream error is posted as an error state instead.
                    val areaList = it.areaCodeList.contains(areaCode)
                    mutableAreaCodeValidation.postSuccessData(areaList)
                },
                {
                    mutableAreaCodeValidation.postErrorData(it)
                }
            )
            disposables.add(areaCodeDisposable)
        }
    }
    /**
     * Returns true on Complete. On Error, an InvalidFacialBiometry failure is reported as it is
     * and any other failure becomes InitFailure, so init stops before touching the person result.
     */
    private suspend fun checkBiometryStatus(): Boolean {
        getFacialBiometryStatusUseCase(
            GetFacialBiometryStatusUseCase.Params(personUpdateSessionUtil.getSessionToken())
        ).let {
            when (it) {
                is UpdatePersonResult.Complete -> return true
                is UpdatePersonResult.Error -> {
                    val failure = (it.failure as? Failure.InvalidFacialBiometry)
                        ?: Failure.InitFailure
                    onFailure(failure)
                    return false
                }
            }
        }
    }

    fun updatePhone(newPhone: String) {
        viewModelScope.launch {
            mutableLoading.value = true

            val asUnformattedPhone = newPhone.unformat()
            selectedPhone?.run {
                // copy keeps the phone's id and other fields. For "11987654321" the area code
                // becomes "11" and the number "987654321"; input shorter than eleven characters
                // makes the two slices overlap.
                val updatedPhone = copy(
                    areaCode = asUnformattedPhone.take(2),
                    number = asUnformattedPhone.takeLast(9)
                )

                effectUpdate(updatedPhone)
            } ?: run { mutableLoading.value = false }
        }
    }

    private fun selectPhone() {
        // Picks the first phone flagged as default with the main code; a null phone list gives
        // null.
        selectedPhone = person.phones?.firstOrNull {
            it.isDefault == true && it.code == MAIN_PHONE_CODE
        }

        // A match without an id counts as no match and ends in NoDataFailure, which also clears
        // loading.
        if (!selectedPhone?.id.isNullOrEmpty()) {
            emitNavigationOnce()
            mutablePhoneText.value = "${selectedPhone?.areaCode}${selectedPhone?.number}"
            mutableLoading.value = false
        } else {
            onFailure(Failure.NoDataFailure)
        }
    }

    private fun emitNavigationOnce() {
        if (!navigationShown) {
            navigationEvent.value = Event(Unit)
            navigationShown = true
        }
    }

    /**
     * Every failure path goes through here, so loading is always turned off together with the
     * error.
     */
    private fun onFailure(failure: Failure) {
        mutableFailure.value = failure
        mutableLoading.value = false
    }

    private suspend fun effectUpdate(model: PhoneModel) {
        // Sends one phone, marked as default with code "12240", the same value as MAIN_PHONE_CODE,
        // so selectPhone can find it again on a later load.
        val phoneList = listOf(
            model.copy(
                isDefault = true,
                countryCode = "55",
                code = "12240"
            )
        )

        updatePhoneUseCase(UpdatePhoneParams(PhoneListModel(phoneList))).run {
            // Success and failure both clear loading through their handlers.
            handleResult(::onUpdateSuccess, ::onFailure)
        }
    }

    private fun onUpdateSuccess(success: Success) {
        mutableSuccess.value = success
        mutableLoading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any area-code subscriptions still pending; coroutines in viewModelScope are
        // cancelled by the framework.
        disposables.dispose()
    }

    companion object {
        private const val MAIN_PHONE_CODE = "12240"
    }
}
