/*
 * Drives the confirmation screen for registering a Pix key by turning user actions into
 * ConfirmCreateKeyViewState values on one StateFlow. claimFlow defaults to false, so confirmation
 * runs creation through ConfirmCreateKeyUseCase unless setClaimFlow(true) ran first, in which case
 * it runs an ownership claim through AcquireAcceptUseCase. Each path emits ShowLoading, then
 * HideLoading, then one result state. CreateKeyServiceChannel is shared with other code: when it
 * is open, a successful creation closes the screen and passes the key info into the channel, and
 * cancelling the flow calls cancel on it.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateCreateKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.domain.entity.CreateKeyFlowSteps
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toKeyType
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.AcquireAcceptResult
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.AcquireAcceptUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.create.ConfirmCreateKeyResult
import br.com.daldadex.iti.pix.keys.domain.usecase.create.ConfirmCreateKeyUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.service.createkey.toSuccess
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ConfirmCreateKeyViewModel(
    private val keyVO: PixKey,
    private val confirmCreateKeyUseCase: ConfirmCreateKeyUseCase,
    private val acquireAcceptUseCase: AcquireAcceptUseCase,
    private val tracker: PixMyKeysTracker,
    private val flowTracker: TrackCreateKeyFlowUseCase,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
    private val observability: MyKeysObservability
) : ViewModel() {

    /**
     * Starts at InitialState. A StateFlow keeps only the latest value and skips an emit equal to
     * the current one, so emitting the same object state twice in a row reaches collectors once.
     */
    private val stateFlow = MutableStateFlow<ConfirmCreateKeyViewState>(
        ConfirmCreateKeyViewState.InitialState
    )
    /**
     * Read-only view of stateFlow for the screen to collect.
     */
    val state: StateFlow<ConfirmCreateKeyViewState>
        get() = stateFlow.asStateFlow()

    /**
     * Same instance as keyVO; the class reads the key through both names.
     */
    val pixKey = keyVO

    /**
     * Written only by setClaimFlow and read only by onConfirmClicked to pick the claim or creation
     * path.
     */
    private var claimFlow = false

    fun setClaimFlow(value: Boolean) {
        claimFlow = value
        viewModelScope.launch {
            // Only CPF and RANDOM keys record a flow step; every other key type skips flow
            // tracking.
            when (keyVO.type) {
                PixKey.PixKeyType.CPF -> flowTracker
                    .execute(CreateKeyFlowSteps.CONFIRM_CPF_REGISTRATION, keyVO)
                PixKey.PixKeyType.RANDOM -> flowTracker
                    .execute(CreateKeyFlowSteps.CONFIRM_EVP_REGISTRATION, keyVO)
                else -> {
                }
            }

            // An empty key value moves the screen to the generic error state after tracking, but
            // it does not stop onConfirmClicked from running later.
            if (keyVO.value.isEmpty()) stateFlow.emit(ConfirmCreateKeyViewState.OpenGenericError)
        }
    }

    fun trackConfirmClick() {
        tracker.trackRegisterKey(pixKey.type)
    }

    fun trackScreenExit() {
        tracker.trackBackPixKey()
    }

    fun onToolbarBackButtonPressed() {
        viewModelScope.launch {
            stateFlow.emit(ConfirmCreateKeyViewState.PressBack)
        }
    }

    fun onConfirmClicked() {
        tracker.trackRegisterButton(keyVO.type)
        // The flag set by the last setClaimFlow call decides which backend operation runs.
        if (claimFlow) {
            handleClaimKey()
        } else {
            handleCreateKey()
        }
    }

    fun onCloseClicked() {
        viewModelScope.launch {
            tracker.trackCloseRegister()
            // cancelCreationFlow launches its own coroutine, so the close click is tracked before
            // CloseFlow is emitted.
            cancelCreationFlow()
        }
    }

    fun cancelCreationFlow() {
        viewModelScope.launch {
            // CloseFlow is emitted before the channel is cancelled, so the screen is told to close
            // even if cancel suspends.
            stateFlow.emit(ConfirmCreateKeyViewState.CloseFlow)
            createKeyServiceChannel.cancel()
        }
    }

    private fun handleClaimKey() {
        viewModelScope.launch {
            stateFlow.emit(ConfirmCreateKeyViewState.ShowLoading)
            try {
                // The claim request is built from pixKey.value and an OWNERSHIP operation, while
                // creation uses pixKey.key.
                val acquireAcceptRequest = AcquireRequest(
                    operation = ClaimOperation.OWNERSHIP,
                    key = pixKey.value,
                    keyType = pixKey.type.toKeyType()
                )

                val result = acquireAcceptUseCase.execute(acquireAcceptRequest)
                // HideLoading goes out before branching, so every handled outcome arrives after
                // the loading indicator is hidden.
                stateFlow.emit(ConfirmCreateKeyViewState.HideLoading)
                when (result) {
                    is AcquireAcceptResult.Success ->
                        stateFlow.emit(ConfirmCreateKeyViewState.ClaimKeySuccess(result.pixKeyInfo))
                    AcquireAcceptResult.Failed.Cancelled ->
                        stateFlow.emit(ConfirmCreateKeyViewState.StateCancelled)
                    AcquireAcceptResult.Failed.KeyLimitReached ->
                        stateFlow.emit(ConfirmCreateKeyViewState.MaxKeyCreatedLimitError)
                    is AcquireAcceptResult.Failed.GenericError -> {
                        // Only the GenericError result is logged here. Exceptions thrown by
                        // execute reach the catch block, which emits the same error pair without
                        // logging.
                        observability.logError(result.throwable)
                        stateFlow.emit(ConfirmCreateKeyViewState.OpenGenericError)
                    }
                }
            } catch (throwable: Throwable) {
                // If the throw comes after HideLoading was already emitted, this emit equals the
                // current value and collectors do not see it again.
                stateFlow.emit(ConfirmCreateKeyViewState.HideLoading)
                stateFlow.emit(ConfirmCreateKeyViewState.OpenGenericError)
            }
        }
    }

    private fun handleCreateKey() {
        viewModelScope.launch {
            stateFlow.emit(ConfirmCreateKeyViewState.ShowLoading)

            val createKeyRequest = SimulateCreateKeyRequest(
                keyValue = pixKey.key,
                keyType = pixKey.type.toKeyType()
            )

            try {
                // Cancelled maps directly to a state here, while Success and Failed go to handlers
                // that each launch a separate coroutine. Failures inside those handlers are
                // therefore outside this try block.
                val result = confirmCreateKeyUseCase.invoke(createKeyRequest)
                stateFlow.emit(ConfirmCreateKeyViewState.HideLoading)
                when (result) {
                    ConfirmCreateKeyResult.Cancelled ->
                        stateFlow.emit(ConfirmCreateKeyViewState.StateCancelled)
                    is ConfirmCreateKeyResult.Success -> handleCreateKeySuccess(result)
                    is ConfirmCreateKeyResult.Failed -> handleCreateKeyFailure(result)
                }
            } catch (throwable: Throwable) {
                // Unlike the claim path, unexpected exceptions here are logged before the error
                // states are emitted.
                observability.logError(throwable)
                stateFlow.emit(ConfirmCreateKeyViewState.HideLoading)
                stateFlow.emit(ConfirmCreateKeyViewState.OpenGenericError)
            }
        }
    }

    /**
     * Runs in its own coroutine; handleCreateKey emits HideLoading before this result state is
     * emitted.
     */
    private fun handleCreateKeySuccess(success: ConfirmCreateKeyResult.Success) {
        viewModelScope.launch {
            // An open channel takes priority over the key status, so the screen closes whatever
            // the status is. Otherwise ENTRY_CREATED opens the created screen, and any status
            // other than ENTRY_CREATED or ENTRY_IN_PROCESS becomes a generic error without
            // logging.
            val state =
                if (createKeyServiceChannel.isOpen()) ConfirmCreateKeyViewState.CloseFlow
                else when (success.keyInfo.status) {
                    KeyStatus.ENTRY_IN_PROCESS -> {
                        // An ENTRY_IN_PROCESS key that reports isCreated is shown as created. One
                        // that does not is shown as a solicitation that was sent.
                        if (success.keyInfo.isCreated) {
                            ConfirmCreateKeyViewState.OpenPixKeyCreated(success.keyInfo)
                        } else {
                            ConfirmCreateKeyViewState.OpenCreateKeySolicitationSent
                        }
                    }
                    KeyStatus.ENTRY_CREATED -> ConfirmCreateKeyViewState.OpenPixKeyCreated(success.keyInfo)
                    else -> ConfirmCreateKeyViewState.OpenGenericError
                }
            stateFlow.emit(state)
            // Runs after the state emit whatever status was chosen. sendKeyInfo checks isOpen
            // again, so nothing is sent when the channel is closed.
            sendKeyInfo(success.keyInfo)
        }
    }

    private fun handleCreateKeyFailure(failed: ConfirmCreateKeyResult.Failed) {
        viewModelScope.launch {
            // The when covers every Failed subtype. AlreadyExists reuses the local pixKey.key,
            // while ClaimRequired and PortabilityRequired carry the keyInfo returned by the use
            // case.
            val state = when (failed) {
                is ConfirmCreateKeyResult.Failed.AlreadyExists ->
                    ConfirmCreateKeyViewState.OpenKeyAlreadyExists(pixKey.key)
                is ConfirmCreateKeyResult.Failed.ClaimRequired ->
                    ConfirmCreateKeyViewState.OpenClaimRequired(failed.keyInfo)
                ConfirmCreateKeyResult.Failed.CreateKeySolicitationSent ->
                    ConfirmCreateKeyViewState.OpenCreateKeySolicitationSent
                ConfirmCreateKeyResult.Failed.KeyAlreadyReclaimed ->
                    ConfirmCreateKeyViewState.OpenKeyAlreadyReclaimed
                ConfirmCreateKeyResult.Failed.LimitReached ->
                    ConfirmCreateKeyViewState.MaxKeyCreatedLimitError
                ConfirmCreateKeyResult.Failed.PixKeyDisabled ->
                    ConfirmCreateKeyViewState.OpenPixKeyDisabled
                is ConfirmCreateKeyResult.Failed.PortabilityRequired ->
                    ConfirmCreateKeyViewState.OpenPortabilityRequired(failed.keyInfo)
                is ConfirmCreateKeyResult.Failed.GenericError -> {
                    // Only the generic failure is logged; known business failures map to their own
                    // screens silently.
                    observability.logError(failed.throwable)
                    ConfirmCreateKeyViewState.OpenGenericError
                }
            }
            stateFlow.emit(state)
        }
    }

    private suspend fun sendKeyInfo(info: PixKeyInfo) {
        // Sends nothing unless the channel is open at send time.
        if (!createKeyServiceChannel.isOpen()) return
        createKeyServiceChannel.sendSuccess(info.toSuccess())
    }
}
