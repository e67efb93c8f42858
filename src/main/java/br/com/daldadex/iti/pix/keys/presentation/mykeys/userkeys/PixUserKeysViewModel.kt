/*
 * Keeps the last DictRootEntry read by refresh and answers keys, canRegisterNewKey and key lookups
 * from it; until a read succeeds, these come from a default DictRootEntry(). Screen states go
 * through a StateFlow, which holds only the latest value. Navigation goes through a buffered
 * Channel read as a flow, so each event reaches a single collector. Dismissing or acting on a
 * notification marks it read in the background. When nothing else follows, loadKeys then checks
 * for a received portability request. An ownership validation action parks the key in
 * keyToValidate until onRedirectToOwnershipValidation sends it to the details screen.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.NotificationActions
import br.com.daldadex.iti.pix.keys.domain.entity.OwnershipPeriod
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.usecase.keytransfer.GetPortabilityRequestKeyToShowWarning
import br.com.daldadex.iti.pix.keys.domain.usecase.notification.NotificationActionHandlerUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.notification.ReadNotificationUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.rootentry.FetchDictRootEntryUseCase
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyType
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The user's key list: reads the dict root, shows its notification first, warns about a received
 * portability request, and turns taps on keys and notification actions into navigation.
 */
internal class PixUserKeysViewModel(
    private val tracker: PixMyKeysTracker,
    private val fetchDictRootEntryUseCase: FetchDictRootEntryUseCase,
    private val getPortabilityRequestKeyToShowWarning: GetPortabilityRequestKeyToShowWarning,
    private val notificationActionHandler: NotificationActionHandlerUseCase,
    private val redirectionHandler: PixUserKeysRedirectionHandler,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val observability: MyKeysObservability
) : ViewModel() {

    private val mutableState = MutableStateFlow<PixUserKeysState>(PixUserKeysState.Idle)
    val state: StateFlow<PixUserKeysState> = mutableState.asStateFlow()

    /**
     * BUFFERED lets events queue while no collector is active; receiveAsFlow hands each event to
     * one collector and does not replay it.
     */
    private val events = Channel<PixUserKeysNavigationEvents>(Channel.BUFFERED)
    val navigationEvents: Flow<PixUserKeysNavigationEvents> = events.receiveAsFlow()

    /**
     * Replaced only by a successful read; a failed refresh leaves the previous entry in place.
     */
    private var entry: DictRootEntry = DictRootEntry()
    /**
     * Set by the ownership validation action, and set to null when that key is not found; it is
     * cleared after onRedirectToOwnershipValidation.
     */
    private var keyToValidate: PixKeyInfo? = null

    /** The keys of the last read, for the list. */
    val keys: List<PixKeyInfo> get() = entry.keys

    fun canRegisterNewKey(): Boolean = entry.isAllowedToCreateKey

    fun refresh() {
        viewModelScope.launch {
            // onStart sets Loading before the fetch begins. catch logs the failure and sets Error,
            // which ends the collection without touching entry.
            fetchDictRootEntryUseCase.fetchDictRootEntry()
                .onStart { mutableState.value = PixUserKeysState.Loading }
                .catch {
                    observability.logError(it)
                    mutableState.value = PixUserKeysState.Error(it)
                }
                .collect {
                    // entry is updated before the state, so code reacting to DictRootEntryLoaded
                    // already sees the new keys through keys and canRegisterNewKey.
                    entry = it
                    mutableState.value = PixUserKeysState.DictRootEntryLoaded(it.keys, it.notification)
                }
        }
    }

    /** After the list is shown: warns about a portability another institution asked for. */
    fun loadKeys() {
        // Works on the entry from the last successful read. When there is nothing to warn about,
        // the current state is left as it is.
        getPortabilityRequestKeyToShowWarning(entry)?.let {
            mutableState.value = PixUserKeysState.HasKeyTransferRequestReceived(it)
        }
    }

    fun loadUserKeys() {
        tracker.trackShowPixKeys()
    }

    fun onKeyInfoOptionsShown(key: String) {
        // Tracks only keys found in the last read entry; any other key is ignored without a
        // message.
        if (entry.findKey(key) != null) tracker.trackPortabilityReceived()
    }

    fun onRegisterNewKeyClicked() {
        tracker.trackRegisterNewKey()
    }

    fun onKeyClicked(keyInfo: PixKeyInfo) {
        tracker.trackKeyDetailButton(keyInfo.key.type.tag)
        send(keyInfo.toNavigationEvent())
    }

    /**
     * The first matching branch wins. A key in DELETE_IN_PROGRESS always goes to the deleted
     * screen whatever its other statuses. ENTRY_IN_PROCESS leads to processing only while the key
     * is not yet created; a created key falls through to the checks below. Only an ownership claim
     * in its completion period goes to create-key confirmation, and anything else opens the
     * details.
     */
    private fun PixKeyInfo.toNavigationEvent(): PixUserKeysNavigationEvents = when {
        hasStatus(KeyStatus.DELETE_IN_PROGRESS) -> PixUserKeysNavigationEvents.NavigateToKeyDeleted
        hasStatus(KeyStatus.ENTRY_IN_PROCESS) && !isCreated -> PixUserKeysNavigationEvents.NavigateToKeyProcessing(pendingRegistration = true)
        hasStatus(KeyStatus.ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON) -> transferTo(ClaimOperation.OWNERSHIP)
        hasStatus(KeyStatus.ENTRY_KEY_IN_CUSTODY_OF_DIFFERENT_PARTICIPANT) -> transferTo(ClaimOperation.PORTABILITY)
        (claimInfo as? ClaimInProgress.Ownership)?.period == OwnershipPeriod.CLAIMER_COMPLETION_PERIOD ->
            PixUserKeysNavigationEvents.ConfirmCreateKey(this)
        else -> PixUserKeysNavigationEvents.NavigateToKeyDetails(this)
    }

    /**
     * institution is null when the key has no account information.
     */
    private fun PixKeyInfo.transferTo(operation: ClaimOperation) = PixUserKeysNavigationEvents.NavigateToTransferKey(
        PixUserKeysTransferParams(
            institution = keyAccount?.bankName,
            key = key.value,
            type = key.type.toKeyType(),
            operation = operation
        )
    )

    fun onNotificationShown(notification: Notification) {
        tracker.trackPageView(notification.title)
    }

    fun onNotificationDismissed(notification: Notification) {
        // Marking the notification read is fire-and-forget, so loadKeys runs at once without
        // waiting for it.
        markRead(notification.id)
        loadKeys()
    }

    fun onNotificationAction(action: Notification.Action, notificationId: String) {
        markRead(notificationId)
        // None falls back to the portability warning. A redirection sends whatever the handler
        // returns, and nothing when it returns null. A waiting-resolution action opens the key's
        // details, or sends a generic error if the key is not in the last read entry.
        when (val handled = notificationActionHandler(action)) {
            NotificationActions.None -> loadKeys()
            is NotificationActions.RedirectionNotificationAction -> redirectionHandler.redirect(handled)?.let(::send)
            is NotificationActions.KeyDependentAction.OwnershipWaitingResolutionDetailsAction ->
                send(entry.findKey(handled.key)?.let { PixUserKeysNavigationEvents.NavigateToKeyDetails(it) }
                    ?: PixUserKeysNavigationEvents.GenericErrorEvent)
            is NotificationActions.KeyDependentAction.OwnershipConfirmedValidationAction -> {
                val keyInfo = entry.findKey(handled.key)
                // Stored even when null, which overwrites any key still waiting from an earlier
                // action.
                keyToValidate = keyInfo
                if (keyInfo == null) {
                    send(PixUserKeysNavigationEvents.GenericErrorEvent)
                } else {
                    // The key was found: the screen shows the prompt while the key waits in
                    // keyToValidate.
                    mutableState.value = PixUserKeysState.NotificationStates.ClaimAuthorizedOwnershipValidationAction(
                        PixUserKeysState.Action(keyInfo.key)
                    )
                }
            }
        }
    }

    /** The user proved the key is theirs: its details show the claim going on. */
    fun onRedirectToOwnershipValidation() {
        // Nothing is sent when no key is waiting. Clearing the key afterwards stops a second call
        // from navigating again.
        keyToValidate?.let { send(PixUserKeysNavigationEvents.NavigateToKeyDetails(it)) }
        keyToValidate = null
    }

    private fun markRead(notificationId: String) {
        viewModelScope.launch {
            // A failure is logged and swallowed, so a failed read mark never changes the screen's
            // state.
            runCatching { readNotificationUseCase(notificationId) }.onFailure(observability::logError)
        }
    }

    private fun send(event: PixUserKeysNavigationEvents) {
        // Sent from a coroutine so callers never suspend; with a full buffer, the send waits
        // instead of dropping the event.
        viewModelScope.launch { events.send(event) }
    }
}
