/*
 * Runs CloseDorUseCase in the ViewModel's coroutine scope and publishes each LpsVO it emits as
 * CloseDoorUiState.Success on a StateFlow that starts at Idle. Observers read getUiState, and only
 * getCloseDoor writes to it.
 */
package br.com.daldadex.iti.migration.presentation.lps.closedoor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.migration.domain.usecase.CloseDorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CloseDoorViewModel(
    private val useCase: CloseDorUseCase
) : ViewModel() {
    private val uiState = MutableStateFlow<CloseDoorUiState>(CloseDoorUiState.Idle)
    val getUiState: StateFlow<CloseDoorUiState>
        get() = uiState

    fun getCloseDoor(
        context: Context,
        newAgency: String,
        newAccount: String,
        newGroupsProduct: Boolean,
        attemptCliSgmt: Boolean,
    ) {
        // Each call starts its own collection, which is cancelled when the ViewModel is cleared.
        // The state stays Idle until the first emission, because this screen has no Loading state.
        viewModelScope.launch {
            val result = useCase.execute(context, newAgency, newAccount, newGroupsProduct, attemptCliSgmt)
            result.collect { lps ->
                uiState.value = CloseDoorUiState.Success(lps)
            }
        }
    }
}
