/*
 * Runs a key deletion and exposes its progress as a StateFlow. The state starts at Idle, moves to
 * Loading while the request runs, then ends at Deleted, Cancelled or Error.
 */
package br.com.daldadex.iti.pix.keys.presentation.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateDeleteKeyRequest
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toApiKeyType
import br.com.daldadex.iti.pix.keys.domain.usecase.delete.DeleteKeyUseCase
import br.com.daldadex.iti.pix.keys.extensions.isCancellation
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Deletes a key once the user confirmed it. */
class ConfirmDeleteKeyViewModel(
    private val tracker: PixMyKeysTracker,
    private val deleteKeyUseCase: DeleteKeyUseCase,
    private val observability: MyKeysObservability
) : ViewModel() {

    sealed class State {
        object Idle : State()
        object Loading : State()
        object Deleted : State()
        object Cancelled : State()
        object Error : State()
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun trackConfirmation() = tracker.trackConfirmDeleteKey()

    fun deleteKey(keyInfo: PixKeyInfo) {
        // Set before the coroutine is launched, so collectors see Loading even before the request
        // starts.
        mutableState.value = State.Loading
        viewModelScope.launch {
            // The try is an expression: the State from whichever branch runs becomes the single
            // value written after the call.
            mutableState.value = try {
                // The request carries the key's value and its type mapped to the API's type.
                deleteKeyUseCase.execute(SimulateDeleteKeyRequest(keyInfo.key.value, keyInfo.key.type.toApiKeyType()))
                State.Deleted
            } catch (error: Throwable) {
                observability.logError(error)
                if (error.isCancellation()) State.Cancelled else State.Error
            }
        }
    }
}
