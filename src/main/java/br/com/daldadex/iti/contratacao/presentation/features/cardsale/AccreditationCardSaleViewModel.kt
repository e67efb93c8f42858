/*
 * Loads the card-sale menu and exposes it as screen state. Construction immediately calls
 * getMenuCardSale, which collects the use case's flow in viewModelScope. Each emitted value is
 * mapped by MenuCardSaleViewDataMapper and published as StateSuccess, while a thrown error becomes
 * an error state through toErrorState. Observers of state see StateInitial until the first
 * emission or failure. saveMerchantId only forwards the id to SessionHelper.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cardsale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchMenuCardSaleUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.MenuCardSaleViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.CardSaleViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class AccreditationCardSaleViewModel(
    private val fetchMenuCardSaleUseCase: FetchMenuCardSaleUseCase,
    val isFeatureCancelAccreditationDisabled: Boolean,
    val isFeatureAccreditationOfferMachineDisabled: Boolean
): ViewModel() {
    /**
     * Only this class writes the flow; outside code reads it through state.
     */
    private val mutableState: MutableStateFlow<AccreditationState<CardSaleViewData?>> = MutableStateFlow(StateInitial())
    val state: StateFlow<AccreditationState<CardSaleViewData?>> = mutableState

    init {
        getMenuCardSale()
    }

    /**
     * Public, so the screen can call it again to retry. Each call starts a new collection that
     * runs until viewModelScope is cancelled when the view model is cleared.
     */
    fun getMenuCardSale() {
        viewModelScope.launch {
            fetchMenuCardSaleUseCase.fetchMenuCardSale()
                .catch { mutableState.value = it.toErrorState() }
                .collect {
                    mutableState.value = StateSuccess(MenuCardSaleViewDataMapper.map(it))
                }
        }
    }

    fun saveMerchantId(merchantId: String) {
        SessionHelper.saveMerchantId(merchantId)
    }
}
