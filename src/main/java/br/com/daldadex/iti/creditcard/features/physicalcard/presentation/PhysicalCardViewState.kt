/*
 * Lists the states the physical card screen can show: three stateless singletons and a success
 * case carrying the mapped card.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation

import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardVO

sealed class PhysicalCardViewState {
    object OnLoading : PhysicalCardViewState()
    object OnError : PhysicalCardViewState()
    object OnNetworkError : PhysicalCardViewState()
    data class OnSuccess(val physicalCard: PhysicalCardVO) : PhysicalCardViewState()
}
