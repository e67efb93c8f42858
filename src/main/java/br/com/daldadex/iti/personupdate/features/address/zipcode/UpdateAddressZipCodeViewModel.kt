/*
 * Looks up an address for a zip code through GetAddressUseCase on the view model scope and
 * publishes loading, failure and address results as LiveData. Failures and addresses are wrapped
 * in Event, while loading is a plain Boolean that is set true before the call and false in both
 * result callbacks. Once an address has been published, further lookups are skipped.
 */
package br.com.daldadex.iti.personupdate.features.address.zipcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.handleResult
import br.com.daldadex.iti.personupdate.domain.address.usecase.GetAddressUseCase
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO
import br.com.daldadex.iti.sdk.itiktxcore.util.Event
import kotlinx.coroutines.launch

class UpdateAddressZipCodeViewModel(
    private val getAddressUseCase: GetAddressUseCase
) : ViewModel() {

    private val mutableFailure = MutableLiveData<Event<Failure>>()
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableAddress = MutableLiveData<Event<UpdatePersonAddressVO>>()

    val failureLiveData: LiveData<Event<Failure>> = mutableFailure
    val loadingLiveData: LiveData<Boolean> = mutableLoading
    val addressLiveData: LiveData<Event<UpdatePersonAddressVO>> = mutableAddress

    fun getAddressByZipCode(zipCode: String) {
        viewModelScope.launch {

            // Once any address has arrived, every later call returns early, even for a different
            // zip code; the earlier address stays published.
            if (mutableAddress.value != null) return@launch

            mutableLoading.value = true
            getAddressUseCase(GetAddressUseCase.Params(zipCode)).handleResult(
                ::onGetAddressSuccess, ::onFailure
            )
        }
    }

    private fun onGetAddressSuccess(address: UpdatePersonAddressVO) {
        mutableLoading.value = false
        mutableAddress.value = Event(address)
    }

    /**
     * A failure leaves mutableAddress unset, so a later call can retry the lookup.
     */
    private fun onFailure(failure: Failure) {
        mutableFailure.value = Event(failure)
        mutableLoading.value = false
    }

}
