/*
 * Fetches landing-page data through LandingPageUseCase for an optional lpsId and mirrors the flow
 * into a StateFlow. The state goes from Idle to Loading, then to Success for each emitted value.
 */
package br.com.daldadex.iti.migration.presentation.lps.landingpage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.LandingPageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LandingPageViewModel(
    private val useCase: LandingPageUseCase
) : ViewModel() {

    private val uiState = MutableStateFlow<LandingPageUiState>(LandingPageUiState.Idle)
    val getUiState: StateFlow<LandingPageUiState>
        get() = uiState

    fun getLandingPage(context: Context, lpsId: String?) {
        viewModelScope.launch {
            val result = useCase.execute(context, lpsId)
                .onStart { uiState.value = LandingPageUiState.Loading }
            result.collect { lps -> uiState.value = LandingPageUiState.Success(lps) }
        }
    }
}
