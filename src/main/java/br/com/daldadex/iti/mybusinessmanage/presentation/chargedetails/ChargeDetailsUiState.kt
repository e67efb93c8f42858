/*
 * Screen states for charge details: idle before any request, loading, a loaded ChargeDetailsVO, or
 * the error that stopped loading.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO

sealed class ChargeDetailsUiState {

    object InitialState : ChargeDetailsUiState()

    object Loading : ChargeDetailsUiState()

    data class Success(val charges: ChargeDetailsVO) : ChargeDetailsUiState()

    data class Error(val exception: Throwable) : ChargeDetailsUiState()
}
