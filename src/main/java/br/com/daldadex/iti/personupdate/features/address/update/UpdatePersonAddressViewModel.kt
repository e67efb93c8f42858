/*
 * Loads a person's main address for editing and sends the edited version back, reporting every
 * outcome through LiveData. init fetches the person and the facial biometry status at the same
 * time. If the biometry check passes, it publishes the main address and fires a one-time
 * navigation event. The screen stores edited values through saveAddress, and updatePerson then
 * sends a copy of the loaded person carrying those values. updatePerson relies on init having
 * loaded the person first.
 */
package br.com.daldadex.iti.personupdate.features.address.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.domain.address.usecase.UpdateAddressUseCase
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalized
import br.com.daldadex.iti.sdk.itiktxcore.util.Event
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UpdatePersonAddressViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val getFacialBiometryStatusUseCase: GetFacialBiometryStatusUseCase,
    private val personUpdateSessionUtil: PersonUpdateSessionUtil,
    private val updateAddressIsEnabled: Boolean,
    private val checkBiometryValidity: Boolean
) : ViewModel() {

    private val updateAddress = MutableLiveData<UpdatePersonAddressVO>()
    private val addressUpdated = MutableLiveData<Boolean>()
    private val successData = MutableLiveData<Success>()
    private val failureData = MutableLiveData<Failure>()
    private val loadingData = MutableLiveData<Boolean>()

    val personAddress: LiveData<UpdatePersonAddressVO> = updateAddress
    val finished: LiveData<Boolean> = addressUpdated
    val success: LiveData<Success> = successData
    val failure: LiveData<Failure> = failureData
    val loading: LiveData<Boolean> = loadingData

    private lateinit var person: ClientModel
    var navigationEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
        private set
    /**
     * Ensures navigationEvent fires at most once per ViewModel instance, even if init succeeds
     * again later.
     */
    private var navigationFIRSTViewed = false

    fun init() {
        viewModelScope.launch {
            // With the feature disabled, nothing is loaded; finished emits true straight away.
            if (!updateAddressIsEnabled) {
                addressUpdated.value = true
                return@launch
            }

            loadingData.value = true

            // Both requests run concurrently, and nothing is decided until both have returned. If
            // biometry fails, the person result is discarded, because checkBiometryStatus has
            // already posted the failure.
            val getPerson = async { getPersonUseCase.execute() }
            val biometryStatus = async { checkBiometryStatus() }
            val result = Pair(getPerson.await(), biometryStatus.await())

            if (result.second) {
                result.first.handleResult(
                    onSuccess = { personResult ->
                        person = personResult
                        setClientData()
                    },
                    onError = {
                        onFailure(Failure.InitFailure)
                    }
                )
            }
        }
    }

    fun updatePerson() {
        viewModelScope.launch {
            // person is lateinit, so a successful init must come first. If there is no main
            // address, the method returns without showing loading or posting any result.
            val mainAddress = person.addresses?.firstOrNull { address ->
                address.isMain == true
            } ?: return@launch

            loadingData.value = true

            // The request keeps only the main address, and its id and other fields carry over
            // through copy. Only the street is normalized; the other fields are sent as they were
            // saved.
            val clientRequest = person.copy(
                addresses = listOf(mainAddress.copy(
                    street = address.getStreet().normalized(),
                    number= address.getNumber(),
                    complement= address.getComplement(),
                    neighborhood= address.getNeighborhood(),
                    city= address.getCity(),
                    zipCode= address.getZipCode(),
                    state= address.getState()
                ))
            )

            val result = updateAddressUseCase.execute((UpdateAddressUseCase.Params(clientRequest)))

            result.handleResult(
                onSuccess = ::onUpdateSuccess,
                onError = ::onFailure
            )
        }
    }

    /**
     * Holds the form values last passed to saveAddress. Until then it is an empty
     * UpdatePersonAddressVO, which updatePerson would send as is.
     */
    var address: UpdatePersonAddressVO = UpdatePersonAddressVO()
        private set

    fun saveAddress(address: UpdatePersonAddressVO) {
        this.address = address
    }

    private fun onUpdateSuccess(success: Success) {
        successData.value = success
        loadingData.value = false
    }

    // Returns false and posts the failure when the facial biometry is not valid.
    private suspend fun checkBiometryStatus(): Boolean {
        // When the check is disabled, biometry counts as valid and no request is made.
        if (!checkBiometryValidity) return true

        val result = getFacialBiometryStatusUseCase.execute(
            GetFacialBiometryStatusUseCase.Params(personUpdateSessionUtil.getSessionToken())
        )
        return when (result) {
            is UpdatePersonResult.Complete -> true
            is UpdatePersonResult.Error -> {
                // Any error other than InvalidFacialBiometry, including a different failure type,
                // is reported as InitFailure.
                onFailure((result.failure as? Failure.InvalidFacialBiometry) ?: Failure.InitFailure)
                false
            }
        }
    }

    private fun setClientData() {

        val item = person.addresses?.firstOrNull { it.isMain == true }
        // A missing main address gives a null item and a null label, so it takes the same
        // NoDataFailure path as an empty label.
        if(item?.label.isNullOrEmpty().not()){
            emitNavigationEvent()

            // Null address fields become empty strings, so the form never receives nulls.
            updateAddress.value = UpdatePersonAddressVO(
                street = item?.street ?: "",
                number = item?.number ?: "",
                complement = item?.complement ?: "",
                neighborhood = item?.neighborhood ?: "",
                city = item?.city ?: "",
                state = item?.state ?: "",
                zipCode = item?.zipCode ?: ""
            )
            loadingData.value = false
        }else {
            onFailure(Failure.NoDataFailure)
        }
    }

    private fun emitNavigationEvent() {
        if (navigationFIRSTViewed.not()){
            // The Event wrapper lets an observer consume the navigation once, while the flag stops
            // later loads from emitting again.
            navigationEvent.value = Event(Unit)
            navigationFIRSTViewed = true
        }
    }

    private fun onFailure(failure: Failure) {
        failureData.value = failure
        loadingData.value = false
    }
}
