/*
 * Four singleton states the view model's StateFlow moves through, starting at InitialState before
 * any request.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

sealed class ClassifyPixSaleUiState {
    object InitialState: ClassifyPixSaleUiState()
    object Loading: ClassifyPixSaleUiState()
    object Success: ClassifyPixSaleUiState()
    object Error: ClassifyPixSaleUiState()
}
