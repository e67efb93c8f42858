/*
 * Drives accepting or rejecting a Pix key release and exposes the progress as one state flow. Each
 * action turns the key info into a release request and collects the matching use case flow.
 * Loading is set when collection starts. It is then replaced by a success state carrying the
 * response, or by an error state that mapError picks after the error is logged. Both actions write
 * the same state, so whichever finishes last decides what the UI sees.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toReleaseRequest
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyAcceptUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyRejectUseCase
import br.com.daldadex.iti.pix.keys.extensions.hasErrorCode
import br.com.daldadex.iti.pix.keys.extensions.isCancellation
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReleaseKeyViewModel(
    private val releaseKeyAcceptUseCase: ReleaseKeyAcceptUseCase,
    private val releaseKeyRejectUseCase: ReleaseKeyRejectUseCase,
    private val observability: MyKeysObservability
) : ViewModel() {

    /**
     * Starts at Idle and is written only here; the UI reads the read-only view below.
     */
    private val mutableState = MutableStateFlow<ReleaseKeyState>(ReleaseKeyState.Idle)
    val state: StateFlow<ReleaseKeyState> = mutableState.asStateFlow()

    fun acceptReleaseKey(keyInfo: PixKeyInfo) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared, and each call
        // starts its own independent collection.
        viewModelScope.launch {
            releaseKeyAcceptUseCase
                .acceptRelease(keyInfo.toReleaseRequest())
                .onStart { mutableState.value = ReleaseKeyState.Loading }
                .catch { error ->
                    observability.logError(error)
                    // The error state replaces Loading, and no success state follows for this
                    // call.
                    mutableState.value = mapError(error)
                }
                .collect { response ->
                    mutableState.value = ReleaseKeyState.SuccessAccept(response)
                }
        }
    }

    /**
     * Works like acceptReleaseKey, differing only in the use case it calls and the success state
     * it sets.
     */
    fun rejectReleaseKey(keyInfo: PixKeyInfo) {
        viewModelScope.launch {
            releaseKeyRejectUseCase
                .rejectRelease(keyInfo.toReleaseRequest())
                .onStart { mutableState.value = ReleaseKeyState.Loading }
                .catch { error ->
                    observability.logError(error)
                    mutableState.value = mapError(error)
                }
                .collect { response ->
                    mutableState.value = ReleaseKeyState.SuccessReject(response)
                }
        }
    }

    // Error code "406" is reported as Pix being disabled
    private fun mapError(error: Throwable): ReleaseKeyState {
        return when {
            // Cancellation is checked first, so an error that is a cancellation and also carries
            // code "406" yields Cancelled.
            error.isCancellation() -> ReleaseKeyState.Cancelled
            error.hasErrorCode("406") -> ReleaseKeyState.ErrorPixDisable
            else -> ReleaseKeyState.Error
        }
    }
}
