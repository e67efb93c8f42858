package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO

/**
 * The state of the receipts card; a sale without receipts hides the card.
 */
sealed class SellingDetailReceivementUiState {
    object InitialState : SellingDetailReceivementUiState()
    object Loading : SellingDetailReceivementUiState()
    data class Success(val result: SellingDetailReceivementVO) : SellingDetailReceivementUiState()
    object SuccessHideCard : SellingDetailReceivementUiState()
    data class Error(val exception: Throwable) : SellingDetailReceivementUiState()
}
