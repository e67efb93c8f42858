/*
 * Backs the address screens. It looks up a zip code through the API repository, saves the finished
 * address through the update use case, and sends onboarding tracking events. Results reach the
 * screens through LiveData. Saving starts when AddressFlow calls the onAddressComplete callback
 * that this view model installs when it is built.
 */
package br.com.daldadex.iti.feature.ui.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.responses.AddressResponse
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateAddressUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.launch

/** The view model of the onboarding's address screens (zip code, street, neighbourhood, details). */
class AddressViewModel(
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val onboardTracker: OnboardTracker,
    private val onboardApiRepository: OnboardApiRepository,
) : BaseViewModel() {

    private val addressStateLiveData = MutableLiveData<StateResponse<AddressResponse>>()
    /**
     * Built once from AddressFlow.address when the view model is created; later edits to that
     * shared address do not update it.
     */
    private val addressDataLiveData = MutableLiveData(AddressFlow.address.confirmationText())

    /** The street, neighbourhood, city and state found so far, for the details screen to confirm. */
    val addressData: LiveData<String> = addressDataLiveData

    init {
        // Overwrites the shared companion callback, so whichever assignment runs last decides
        // where setAddressDetails sends the address; EnrichedAddressFlow.prepare assigns it too. A
        // successful save posts nothing. An error is posted with postValue because the Rx callback
        // may run off the main thread, and a Throwable that is not an Exception is wrapped in one.
        AddressFlow.onAddressComplete = { address ->
            updateAddressUseCase.updateAddress(address).subscribe({}, { error ->
                addressStateLiveData.postValue(StateError(error as? Exception ?: Exception(error)))
            })
        }
    }

    fun addressState(): LiveData<StateResponse<AddressResponse>> = addressStateLiveData

    /**
     * No StateLoading is emitted. The LiveData receives only the success or the caught exception,
     * assigned with value on the scope's main dispatcher.
     */
    fun findAddressBy(cep: String) {
        viewModelScope.launch {
            addressStateLiveData.value = try {
                StateSuccess(onboardApiRepository.getAddress(cep))
            } catch (e: Exception) {
                StateError(e)
            }
        }
    }

    /**
     * onScreenStart and onboardingTrack both send onboardStepViewed with the same name.
     */
    fun onScreenStart(flowName: String) = onboardTracker.onboardStepViewed(flowName)

    fun onboardingTrack(flowName: String) = onboardTracker.onboardStepViewed(flowName)

    fun trackClickEvent() = onboardTracker.onboardStarted(ADDRESS_FLOW)

    fun track(flowName: String) = onboardTracker.onboardFieldFilled(flowName)

    fun onContinue(flowName: String) = onboardTracker.onboardStepCompleted(flowName)

    fun trackContinueEvent(flowName: String) = onboardTracker.onboardStepCompleted(flowName)

    fun onBack(flowName: String) = onboardTracker.onboardCancelled(flowName)

    fun trackBackClick(flowName: String) = onboardTracker.onboardCancelled(flowName)

    fun onHelp(flowName: String) = onboardTracker.onboardStepSkipped(flowName)

    fun trackCloseClick(flowName: String) = onboardTracker.onboardFinished(flowName)

    /**
     * Blank parts are dropped before joining. Street "Rua A", blank neighbourhood, city "X" and
     * state "SP" give "Rua A, X - SP".
     */
    private fun UserAddressDTO.confirmationText(): String =
        listOf(street, neighborhood, listOf(city, state).filter { it.isNotBlank() }.joinToString(" - "))
            .filter { it.isNotBlank() }
            .joinToString(", ")

    private companion object {
        const val ADDRESS_FLOW = "Endereco"
    }
}
