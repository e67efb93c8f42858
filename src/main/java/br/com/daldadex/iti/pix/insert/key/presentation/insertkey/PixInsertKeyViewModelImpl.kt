/*
 * Validates a typed key by running the use case in viewModelScope and publishing each stage
 * through one state flow: disabled at start, then loading, then either success with the returned
 * key or an error carrying the thrown exception.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.insertkey

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyValidateRequestBO
import br.com.daldadex.iti.pix.insert.key.domain.usecase.PixKeyValidateUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PixInsertKeyViewModelImpl(
    private val pixKeyValidateUseCase: PixKeyValidateUseCase
) : PixInsertKeyViewModel() {

    /**
     * Starts as StateDisabled, so observers see no result before the first validation.
     */
    private val state = MutableStateFlow<StateResponse<PixKeyBO>>(StateDisabled())

    /**
     * A read-only view, so only this class can emit new states.
     */
    override val keyState: StateFlow<StateResponse<PixKeyBO>>
            get() = state.asStateFlow()

    override fun validatePixKey(pixKey: String) {
        // Each call launches its own coroutine and earlier calls are not cancelled, so with
        // overlapping calls the last one to finish sets the final state.
        viewModelScope.launch {
            emitResponse(StateLoading())

            try {
                val result = pixKeyValidateUseCase.validate(
                    PixKeyValidateUseCase.PixKeyValidateParams(PixKeyValidateRequestBO(pixKey))
                )
                emitResponse(StateSuccess(result))
            } catch (e: Exception) {
                emitResponse(StateError(e))
            }
        }
    }

    private suspend fun emitResponse(response: StateResponse<PixKeyBO>) {
        state.emit(response)
    }
}
