/*
 * Describes the screen as loading or loaded, each holding paged row models that default to an
 * empty page.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import androidx.paging.PagingData

sealed class ChargebackUIState {
    data class Loading(val pagingDataEmpty: PagingData<ChargebackUIModel> = PagingData.empty()) : ChargebackUIState()
    data class Success(val pagingData: PagingData<ChargebackUIModel> = PagingData.empty()) : ChargebackUIState()
}
