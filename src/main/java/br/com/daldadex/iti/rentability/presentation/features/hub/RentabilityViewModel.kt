/*
 * Loads the rentability hub data and exposes its progress as LiveData states. Each
 * fetchRentability call launches a coroutine in the ViewModel scope. That coroutine posts loading
 * first, then either an error carrying the failure value or a success carrying the business object
 * mapped to its view object.
 */
package br.com.daldadex.iti.rentability.presentation.features.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.rentability.domain.model.business.HubRentabilityBO
import br.com.daldadex.iti.rentability.domain.usecase.FetchRentabilityUseCase
import br.com.daldadex.iti.rentability.domain.vo.HubRentabilityVO
import br.com.daldadex.iti.rentability.presentation.features.model.mapper.toHubRentabilityVO
import br.com.daldadex.iti.rentability.utils.RentabilityState
import br.com.daldadex.iti.rentability.utils.StateError
import br.com.daldadex.iti.rentability.utils.StateLoading
import br.com.daldadex.iti.rentability.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RentabilityViewModel(private val fetchRentabilityUseCase: FetchRentabilityUseCase) : ViewModel() {

    private val state: MutableLiveData<RentabilityState<HubRentabilityVO>> = MutableLiveData()
    /**
     * Exposed as read-only LiveData so that only this ViewModel can post states.
     */
    fun getState(): LiveData<RentabilityState<HubRentabilityVO>> = state

    fun fetchRentability(): Job = viewModelScope.launch {
        // postValue is used for every state, so observers receive values on the main thread. If
        // two posts happen before delivery, observers see only the later one.
        state.postValue(StateLoading())
        when (val result = fetchRentabilityUseCase.fetchRentability()) {
            is Either.Right -> publishSuccess(result.value)
            is Either.Left -> state.postValue(StateError(result.value))
        }
    }

    private fun publishSuccess(rentabilityBO: HubRentabilityBO) {
        val rentabilityVO = rentabilityBO.toHubRentabilityVO()
        state.postValue(StateSuccess(rentabilityVO))
    }
}
