package br.com.daldadex.iti.home.presentation.homeidl

/**
 * What the home shows: [Success] the home screen's content, [Failure] the fallback content.
 */
sealed class HomeUiState {
    object Initial : HomeUiState()
    object Loading : HomeUiState()
    data class Success(val content: String) : HomeUiState()
    data class Failure(val content: String) : HomeUiState()
}
