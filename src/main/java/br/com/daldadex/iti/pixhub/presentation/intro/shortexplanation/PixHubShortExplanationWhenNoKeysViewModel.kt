/*
 * Exposes one read-only state flow that starts at Idle and changes at the end of each load call.
 */
package br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pixhub.domain.usecase.HubPixAllowListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Loads whether the user is on the hub's allow list; a failed check counts as not allowed. */
class PixHubShortExplanationWhenNoKeysViewModel(
    private val hubPixAllowListUseCase: HubPixAllowListUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ShortExplanationState>(ShortExplanationState.Idle)
    /**
     * A read-only view; only this view model writes the state.
     */
    val state = mutableState.asStateFlow()

    fun load() {
        // viewModelScope cancels the check when the view model is cleared. Each load starts
        // another check, and the last one to finish sets the state.
        viewModelScope.launch {
            val allowed = try {
                hubPixAllowListUseCase.execute().isAllowed
            } catch (exception: Exception) {
                false
            }
            // A StateFlow drops values equal to the current one, but WithAllowListState is a plain
            // class, so every result is emitted.
            mutableState.value = ShortExplanationState.WithAllowListState(allowed)
        }
    }
}
