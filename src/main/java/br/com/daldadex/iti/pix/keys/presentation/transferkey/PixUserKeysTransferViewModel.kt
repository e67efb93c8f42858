/*
 * Drives the screen that confirms a Pix key claim, for either portability or ownership. initialize
 * must run first, because it stores the params that every other method reads. acquireKey shows
 * Loading and then calls the confirm use case. If the create-key service channel is open, it emits
 * CloseFlow and returns the result through that channel; otherwise it emits Success with feedback
 * parameters. Each failure is logged to observability: a backend error with code 406 becomes
 * TransferError, and any other failure becomes GenericError. The tracking methods report screen
 * events tagged with the key type and the claim operation.
 */
package br.com.daldadex.iti.pix.keys.presentation.transferkey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toApiKeyType
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.ConfirmAcquireKeyUseCase
import br.com.daldadex.iti.pix.keys.extensions.hasErrorCode
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.presentation.mapper.toAcquireRequest
import br.com.daldadex.iti.pix.keys.presentation.mapper.toFeedbackParams
import br.com.daldadex.iti.pix.keys.presentation.mapper.toPixKeyType
import br.com.daldadex.iti.pix.keys.presentation.mapper.toTrackerClaim
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.service.createkey.toSuccess
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import br.com.daldadex.sdk.android.core.exception.BackendException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PixUserKeysTransferViewModel(
    private val confirmAcquireKeyUseCase: ConfirmAcquireKeyUseCase,
    private val tracker: PixMyKeysTracker,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
    private val observability: MyKeysObservability,
) : ViewModel() {

    /**
     * Set only by initialize, so calling any other public method first fails with an
     * uninitialized-property error.
     */
    private lateinit var params: PixUserKeysTransferParams

    private val mutableState = MutableStateFlow<PixUserKeysTransferState>(PixUserKeysTransferState.Initial)
    val state: StateFlow<PixUserKeysTransferState> = mutableState.asStateFlow()

    fun initialize(params: PixUserKeysTransferParams) {
        this.params = params
        tracker.trackClaimScreen(
            keyType = params.type
                .toPixKeyType()
                .toApiKeyType(),
            claimOperation = params.operation.toTrackerClaim(),
        )
    }

    fun acquireKey() {
        // Loading is set synchronously, before the coroutine starts, so the UI can show progress
        // right away.
        mutableState.value = PixUserKeysTransferState.Loading
        viewModelScope.launch {
            try {
                val localRequest = params.toAcquireRequest()
                val result = confirmAcquireKeyUseCase.confirmAcquire(localRequest)

                // An open channel means the result is returned through the channel instead, so the
                // screen closes without showing its own feedback.
                val state = if (createKeyServiceChannel.isOpen()) {
                    PixUserKeysTransferState.CloseFlow
                } else {
                    PixUserKeysTransferState
                        .Success(result.toFeedbackParams(resolveFeedbackType(), params.institution))
                }

                mutableState.emit(state)
                // This runs after the state is emitted, and sendResultIfNeeded checks the channel
                // again. Its send runs in a separate launch on viewModelScope, so a failure there
                // is not caught by the handlers below.
                sendResultIfNeeded(result)
            } catch (e: BackendException) {
                observability.logError(e)
                mutableState.value = e.toErrorState()
            } catch (e: Throwable) {
                observability.logError(e)
                mutableState.value = PixUserKeysTransferState.GenericError
            }
        }
    }

    fun handleClose() {
        viewModelScope.launch {
            tracker.trackCloseClaim(
                keyType = params.type
                    .toPixKeyType()
                    .toApiKeyType(),
                claimOperation = params.operation.toTrackerClaim(),
            )
            // The channel is cancelled only after the close event has been tracked in the same
            // coroutine.
            createKeyServiceChannel.cancel()
        }
    }

    fun trackScreenShown() {
        tracker.trackClaimButton(
            keyType = params.type
                .toPixKeyType()
                .toApiKeyType(),
            claimOperation = params.operation.toTrackerClaim(),
        )
    }

    fun trackScreenClosed() {
        tracker.trackChooseOtherKey(
            keyType = params.type
                .toPixKeyType()
                .toApiKeyType(),
            claimOperation = params.operation.toTrackerClaim(),
        )
    }

    private fun sendResultIfNeeded(info: PixKeyInfo) {
        // When the channel is closed, nothing is sent, which matches the Success branch in
        // acquireKey.
        if (!createKeyServiceChannel.isOpen()) return
        viewModelScope.launch {
            createKeyServiceChannel.sendSuccess(info.toSuccess())
        }
    }

    /**
     * For example, a BackendException carrying code "406" maps to TransferError, and one carrying
     * any other code maps to GenericError.
     */
    private fun BackendException.toErrorState(): PixUserKeysTransferState =
        if (this.hasErrorCode(CONFLICT_ERROR_CODE)) {
            PixUserKeysTransferState.TransferError
        } else {
            PixUserKeysTransferState.GenericError
        }

    /**
     * Chooses the success message: portability gets the portability-request text, and ownership
     * gets the claim-request text.
     */
    private fun resolveFeedbackType() = when (params.operation) {
        ClaimOperation.PORTABILITY -> PixKeyFeedbackType.PORTABILITY_REQUEST_SENT_SUCCESS
        ClaimOperation.OWNERSHIP -> PixKeyFeedbackType.CLAIM_REQUEST_SENT_SUCCESS
    }

    private companion object {
        const val CONFLICT_ERROR_CODE = "406"
    }
}
