/*
 * Drives the delivery-address screen with two LiveData streams of StateResponse: one for loading
 * the person's address and one for saving a delivery address. Each operation posts StateLoading
 * when subscribed, then posts a value or an error through liveDataValue or liveDataError. Every
 * subscription goes into the inherited disposables. Observers read the read-only getters and
 * switch on the state type.
 */
package com.daldadex.iti.features.prepaid.presentation.address.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.liveDataError
import com.daldadex.iti.core.liveDataValue
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateDeliveryAddressUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetPersonAddressUseCase
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO

class PrepaidCardDeliveryAddressViewModel(
    private val createDeliveryAddressUseCase: PrepaidCreateDeliveryAddressUseCase,
    private val personAddressUseCase: PrepaidGetPersonAddressUseCase
) : BaseViewModel() {
    /**
     * Carries the outcome of saveAddress. The payload is typed Any because only success or failure
     * matters to observers.
     */
    private val genericState = MutableLiveData<StateResponse<Any>>()
    /**
     * Carries the outcome of fetchPersonAddress.
     */
    private val addressState = MutableLiveData<StateResponse<DeliveryAddressVO>>()

    fun getGenericState(): LiveData<StateResponse<Any>> = genericState
    fun getAddressState(): LiveData<StateResponse<DeliveryAddressVO>> = addressState

    /**
     * Each call starts a new subscription. Repeated calls can overlap, and each one posts its own
     * loading, value or error.
     */
    fun fetchPersonAddress() {
        val disposable = personAddressUseCase.execute()
            .doOnSubscribe { postAddressLoading() }
            .subscribe(
                { postAddress(it) },
                { postAddressError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Sends the DTO to the create use case and reports the outcome only through genericState.
     */
    fun saveAddress(deliveryAddress: PrepaidAddressDTO) {
        val disposable = createDeliveryAddressUseCase.execute(deliveryAddress)
            .doOnSubscribe { genericState.postValue(StateLoading()) }
            .subscribe(
                { postGenericValue(it) },
                { postGenericError(it) }
            )
        disposables.add(disposable)
    }

    private fun postAddressError(e: Throwable) {
        addressState.liveDataError(e, true)
    }

    private fun postAddress(vo: DeliveryAddressVO) {
        addressState.liveDataValue(vo, true)
    }

    private fun postAddressLoading() {
        addressState.postValue(StateLoading())
    }

    private fun postGenericValue(o: Any) {
        genericState.liveDataValue(o, true)
    }

    private fun postGenericError(e: Throwable) {
        genericState.liveDataError(e, true)
    }
}
