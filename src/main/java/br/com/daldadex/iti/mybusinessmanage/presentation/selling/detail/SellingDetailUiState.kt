package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

/**
 * The state of one card of the selling detail screen.
 */
sealed class SellingDetailUiState<out T> {
    object InitialState : SellingDetailUiState<Nothing>()
    object Loading : SellingDetailUiState<Nothing>()
    data class Success<out T>(val result: T) : SellingDetailUiState<T>()
    data class Error(val exception: Throwable) : SellingDetailUiState<Nothing>()
}
