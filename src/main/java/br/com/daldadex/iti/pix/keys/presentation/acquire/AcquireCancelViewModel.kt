/*
 * Builds an acquire request from the key's info and collects the cancel use case's flow in
 * viewModelScope. It publishes progress through a StateFlow that starts at Idle. Loading is set
 * when collection starts, and each emitted value sets Success. Any error is logged, then mapped to
 * Cancelled, ErrorPixDisable or Error.
 */
package br.com.daldadex.iti.pix.keys.presentation.acquire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toApiKeyType
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.AcquireCancelUseCase
import br.com.daldadex.iti.pix.keys.extensions.hasErrorCode
import br.com.daldadex.iti.pix.keys.extensions.isCancellation
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Cancels the claim or portability the user asked for on a key. */
class AcquireCancelViewModel(
    private val acquireCancelUseCase: AcquireCancelUseCase,
    private val observability: MyKeysObservability
) : ViewModel() {

    private val mutableState = MutableStateFlow<AcquireCancelState>(AcquireCancelState.Idle)
    val state: StateFlow<AcquireCancelState> = mutableState.asStateFlow()

    fun loadKeyInfo(keyInfo: PixKeyInfo) {
        // A portability claim sends PORTABILITY, while any other claim, or none, sends OWNERSHIP.
        // toReleaseRequest uses the reverse default.
        val request = AcquireRequest(
            operation = if (keyInfo.claimInfo is ClaimInProgress.Portability) ClaimOperation.PORTABILITY else ClaimOperation.OWNERSHIP,
            key = keyInfo.key.value,
            keyType = keyInfo.key.type.toApiKeyType()
        )
        // Each call launches a new collection, which viewModelScope cancels when the ViewModel is
        // cleared.
        viewModelScope.launch {
            acquireCancelUseCase.acquireFlow(request)
                .onStart { mutableState.value = AcquireCancelState.Loading }
                .catch { error ->
                    observability.logError(error)
                    // Cancellation is checked first, so a cancelled job or a CLOSE_FLOW answer
                    // shows as Cancelled, never as an error.
                    mutableState.value = when {
                        error.isCancellation() -> AcquireCancelState.Cancelled
                        error.hasErrorCode(PIX_DISABLED_ERROR_CODE) -> AcquireCancelState.ErrorPixDisable
                        else -> AcquireCancelState.Error
                    }
                }
                .collect { mutableState.value = AcquireCancelState.Success }
        }
    }

    private companion object {
        /**
         * Compared with the server's error code string, not with the HTTP status.
         */
        const val PIX_DISABLED_ERROR_CODE = "406"
    }
}
