/*
 * Loads the available virtual card types together with one remote toggle, then derives whether the
 * physical card option is enabled. loadVirtualTypes asks GetVirtualCards for the card list plus
 * the toggle with id GET_PHYSICAL_CARD_DATA. On success the cards are mapped and posted as
 * StateSuccess. physicalCardEnabled is then set from the mapped list and the toggle together.
 * Failures are sorted into network, timeout or generic error states.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postNetworkError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.postTimeoutError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.isTimeOutError
import com.daldadex.iti.features.creditcard.data.model.toToggleData
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCard
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCardResponse
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.domain.usecases.virtualcards.GetVirtualCards
import com.daldadex.iti.features.creditcard.presentation.mappers.VirtualCardsTypeMapper
import javax.inject.Inject

class CreditCardVirtualTypesViewModel @Inject constructor(
    private val getVirtualCards: GetVirtualCards
) : BaseViewModel() {

    /**
     * Assigned through value, not postValue, so postVirtualTypesSuccess must run on the main
     * thread.
     */
    val physicalCardEnabled = MutableLiveData<Boolean>()

    private val virtualTypesState = MutableLiveData<StateResponse<List<VirtualTypeCard>>>()

    fun getVirtualTypesState(): LiveData<StateResponse<List<VirtualTypeCard>>> = virtualTypesState

    fun loadVirtualTypes() {
        // The toggle id requested here must match the one findPhysicalCardToggle searches for, or
        // that search finds nothing.
        val disposable = getVirtualCards.execute(
            GetVirtualCards.Params(
                listOf("GET_PHYSICAL_CARD_DATA")
            )
        )
            .doOnSubscribe { postVirtualTypesLoading() }
            .subscribe(
                { postVirtualTypesSuccess(it) },
                { it.handleVirtualTypesError() }
            )
        disposables.add(disposable)
    }

    private fun postVirtualTypesLoading() {
        virtualTypesState.postValue(StateLoading())
    }

    private fun postVirtualTypesSuccess(it: Pair<VirtualTypeCardResponse, List<ToggleResponse>>) {
        // Rewraps only the cards field into a fresh VirtualTypeCardResponse before mapping.
        val virtualTypes = VirtualCardsTypeMapper.map(
            VirtualTypeCardResponse(it.first.cards)
        )
        virtualTypesState.postSuccess(virtualTypes)
        // The flag uses the mapped list, so it checks the type strings the mapper produced.
        updatePhysicalCardEnabled(
            virtualTypes,
            it.second.findPhysicalCardToggle()
        )
    }

    private fun updatePhysicalCardEnabled(list: List<VirtualTypeCard>, data: ToggleData) {
        // Example: types VIRTUAL and PHYSICAL with an Enabled toggle give true. The same list with
        // the toggle in any other state gives false. A list with no PHYSICAL entry gives false
        // whatever the toggle says.
        val isPhysicalPresent = list.any { it.type == CreditCardVirtualType.PHYSICAL.name }
        physicalCardEnabled.value = isPhysicalPresent && (data.state is ToggleState.Enabled)
    }

    private fun Throwable.handleVirtualTypesError() {
        when {
            // Network is tested before timeout, the same order as in the load flow of the virtual
            // card view model.
            isNetworkError() -> virtualTypesState.postNetworkError()
            isTimeOutError() -> virtualTypesState.postTimeoutError(this)
            else -> virtualTypesState.postError(this)
        }
    }

    private fun List<ToggleResponse>.findPhysicalCardToggle(): ToggleData {
        // first throws NoSuchElementException when no toggle with this id is in the response.
        return this.first { it.id == "GET_PHYSICAL_CARD_DATA" }
            .toToggleData()
    }

    companion object
}
