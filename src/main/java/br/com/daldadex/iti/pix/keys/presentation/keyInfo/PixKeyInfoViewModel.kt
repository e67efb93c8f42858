/*
 * Holds the state of the Pix key details screen. loadKeyInfo looks up a key by name, stores it in
 * keyInfo, and publishes Loading and then KeyFounded or KeyNotFoundError through state. The
 * ownership checks, tracking calls and validation events all read keyInfo, so each of them needs a
 * successful load first. One-off events go out through a channel exposed as eventFlow, while
 * startLoading and resetState drive both the loading flag and state.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInfo
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.OwnershipPeriod
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.usecase.select.FinKeyByNameUseCaseResult
import br.com.daldadex.iti.pix.keys.domain.usecase.select.FindKeyByNameUseCase
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class PixKeyInfoViewModel(
    private val tracker: PixMyKeysTracker,
    private val findKeyByNameUseCase: FindKeyByNameUseCase,
    private val observability: MyKeysObservability,
    sessionProvider: PixMyKeysSessionProvider
) : ViewModel() {

    /**
     * Changed only by startLoading and resetState; loadKeyInfo emits Loading without touching it.
     */
    var loading = false
        private set

    /**
     * Set only when a lookup returns a non-null key; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyInfo: PixKeyInfo
        private set

    /**
     * Read once at construction.
     */
    val sessionKey: String = sessionProvider.getPixKey()

    /**
     * A default Channel() has no buffer, so send suspends until eventFlow is collected, and each
     * event reaches one collector only.
     */
    private val events: Channel<KeyInfoEvents> = Channel()
    val eventFlow: Flow<KeyInfoEvents> = events.receiveAsFlow()

    private val mutableState = MutableStateFlow<PixKeyInfoState>(PixKeyInfoState.Idle)
    val state: StateFlow<PixKeyInfoState> = mutableState.asStateFlow()

    fun isOwnershipOpen() =
        with(keyInfo) {
            // True for OWNERSHIP_OPEN status in any period, or for any status during the claimer
            // closing period.
            hasStatus(KeyStatus.OWNERSHIP_OPEN) || isPeriod(OwnershipPeriod.CLAIMER_CLOSING_PERIOD)
        }

    // Not allowed during the resolution period, nor during the closing/completion periods of a user-requested claim
    fun canTransferOwnership(): Boolean = with(keyInfo) {
        val isClaimClosingPeriod = isPeriod(OwnershipPeriod.CLAIMER_CLOSING_PERIOD)
        val isClaimCompletionPeriod = isPeriod(OwnershipPeriod.CLAIMER_COMPLETION_PERIOD)
        // False when claimInfo is not an Ownership claim or lacks the USER_REQUESTED reason.
        val isOriginatedByAnalysis = (claimInfo as? ClaimInProgress.Ownership)
            ?.hasReason(ClaimInfo.OwnershipReason.USER_REQUESTED) ?: false
        val isClosingPeriods = isClaimClosingPeriod or isClaimCompletionPeriod

        // Example: CLAIMER_COMPLETION_PERIOD with a USER_REQUESTED ownership claim gives false;
        // the same period with another reason gives true.
        !(isPeriod(OwnershipPeriod.CLAIMER_RESOLUTION_PERIOD) or
                (isClosingPeriods and isOriginatedByAnalysis))
    }

    fun loadKeyInfo(params: PixKeyInfoParams) {
        viewModelScope.launch {
            mutableState.value = PixKeyInfoState.Loading

            // Any result other than Success or Error also maps to KeyNotFoundError.
            mutableState.value = when (
                val result = findKeyByNameUseCase.findKeyByName(params.keyName, true)
            ) {
                is FinKeyByNameUseCaseResult.Success -> toSuccessState(result)
                is FinKeyByNameUseCaseResult.Error -> toErrorState(result)
                else -> PixKeyInfoState.KeyNotFoundError
            }
        }
    }

    private fun toSuccessState(success: FinKeyByNameUseCaseResult.Success): PixKeyInfoState {
        // A Success with a null keyInfo still ends in KeyNotFoundError; keyInfo is assigned before
        // tracking so the tracker sees the new key.
        return success.keyInfo?.let {
            keyInfo = it
            tracker.trackKeyInfo(keyInfo)
            PixKeyInfoState.KeyFounded
        } ?: kotlin.run { PixKeyInfoState.KeyNotFoundError }
    }

    private fun toErrorState(error: FinKeyByNameUseCaseResult.Error): PixKeyInfoState {
        // The throwable goes only to observability; the screen gets the same state as a missing
        // key.
        observability.logError(error.throwable)
        return PixKeyInfoState.KeyNotFoundError
    }

    fun trackShareKey() {
        tracker.trackShareKey(keyInfo.key.type.tag)
    }

    fun trackDeleteKey() {
        tracker.trackDeleteKey(keyInfo.key.type.tag)
    }

    fun trackEditKey() {
        tracker.trackCopyKey(keyInfo.key.type.tag)
    }

    fun trackClaimKey() {
        tracker.trackClaimReceived()
    }

    fun trackBackPressed() {
        tracker.trackKeyDetailBack(keyInfo.key.type.tag)
    }

    fun trackKeyInfoView() {
        tracker.trackKeyInfoButton(keyInfo)
    }

    fun validateOwnership() {
        viewModelScope.launch {
            // Tracking fires only in the donor closing period, but the ValidateOwnership event is
            // sent in every period.
            if (keyInfo.isPeriod(OwnershipPeriod.DONOR_CLOSING_PERIOD)) {
                tracker.trackValidateOwnershipButton()
            }
            events.send(KeyInfoEvents.ValidateOwnership(keyInfo))
        }
    }

    fun finishOwnershipValidation(validatedUser: Boolean) {
        viewModelScope.launch {
            events.send(KeyInfoEvents.ValidateOwnershipFinished(validatedUser))
        }
    }

    fun startLoading() {
        loading = true
        // The flag changes at once while the emission runs in a coroutine, so the two can briefly
        // differ.
        viewModelScope.launch {
            mutableState.emit(PixKeyInfoState.Loading)
        }
    }

    fun resetState() {
        loading = false
        viewModelScope.launch {
            // Idle is also the initial state, so this returns the screen to its starting point.
            mutableState.emit(PixKeyInfoState.Idle)
        }
    }
}
