/*
 * Backs an address-change screen. fetchAddress looks up a zip code and posts loading, then success
 * or error, to state. setupShippingAddress seeds the address being edited, and each setter edits
 * it in place through updateAddress. save marks that address valid and hands it to the cache use
 * case and to SessionHelper.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.ConsultAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAddressUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.ShippingAddressViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.handleResult
import br.com.daldadex.iti.sdk.itiktxcore.extensions.complement
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccreditationChangeAddressViewModel(
    private val consultAddressUseCase: ConsultAddressUseCase,
    private val saveNewAddressCache: SaveAddressUseCase
) : ViewModel() {

    private val _step = MutableLiveData<AddressStep>()
    val step: LiveData<AddressStep>
        get() = _step

    private val _state = MutableLiveData<AccreditationState<ShippingAddressViewData>>()

    val state: LiveData<AccreditationState<ShippingAddressViewData>>
        get() = _state

    private val _address = MutableLiveData<ShippingAddressViewData>()
    val address: LiveData<ShippingAddressViewData>
        get() = _address

    /**
     * postValue is asynchronous, so observers see the new step on the main thread later, not
     * during this call.
     */
    fun postStep(step: AddressStep) = _step.postValue(step)

    fun fetchAddress(zipCode: String) = viewModelScope.launch {
        // Loading is posted before the lookup, so observers always see it ahead of the success or
        // error result.
        _state.postValue(StateLoading())
        consultAddressUseCase.consult(zipCode).handleResult(
            {
                _state.postValue(StateSuccess(ShippingAddressViewDataMapper.map(it)))
            }, {
                _state.postValue(StateError(it))
            }
        )
    }

    fun setupShippingAddress(data: ShippingAddressViewData) = viewModelScope.launch {
        // The incoming complement is overwritten with the result of the imported complement()
        // extension before the data is published.
        data.complement = complement()
        _address.postValue(data)
    }

    private fun updateAddress(action: ShippingAddressViewData.() -> Unit) {
        // Reads the current value. If nothing has been set yet, the edit is dropped. Because
        // values are posted asynchronously, an edit made right after setupShippingAddress may
        // still find null.
        val data: ShippingAddressViewData = address.value ?: return
        // The same instance is mutated and reposted, so observers receive the same object again.
        data.action()
        _address.postValue(data)
    }

    fun setStreet(street: String) {
        updateAddress {
            this.street = street
        }
    }

    fun setNeighborhood(neighborhood: String) {
        updateAddress {
            this.neighborhood = neighborhood
        }
    }

    fun setNumber(number: String) {
        updateAddress {
            this.number = number
        }
    }

    fun setComplement(complement: String) {
        updateAddress {
            this.complement = complement
        }
    }

    fun setReference(reference: String) {
        updateAddress {
            // A blank reference such as "  " clears landmark to null instead of storing
            // whitespace.
            if (reference.isBlank()) {
                this.landmark = null
            } else this.landmark = reference
        }
    }

    fun save() {
        val data: ShippingAddressViewData? = address.value
        data?.let {
            // isValid is set on the instance held by _address, so the cache and the session both
            // receive the flagged object.
            data.isValid = true
            this.saveNewAddressCache.execute(it)
            SessionHelper.setShippingAddress(it)
        }
    }
}
