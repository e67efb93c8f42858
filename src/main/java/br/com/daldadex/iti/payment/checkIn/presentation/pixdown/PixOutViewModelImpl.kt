/*
 * Keeps the header state and turns screen actions into tracker calls and one-shot navigation
 * events. Each handler calls the tracker first and then, where there is an event, emits it from
 * viewModelScope. The state lives in a StateFlow that starts with an empty subtitle and no button,
 * and is replaced by loadState.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.pixdown

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PixOutTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PixOutViewModelImpl(
    private val tracker: PixOutTracker,
) : PixOutViewModel() {

    private val state = TedOutState(
        subtitle = "",
        shouldDisplayButton = false,
    )

    private val stateFlow = MutableStateFlow(state)

    override val tedOutState: StateFlow<TedOutState>
        get() = stateFlow

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until current collectors take it.
     */
    private val eventFlow = MutableSharedFlow<PixOutEvent>()

    override val pixOutEvents: SharedFlow<PixOutEvent>
        get() = eventFlow

    override fun loadState(shouldDisplayButton: Boolean, subtitle: String) {
        // The flag picks the tracker call as well as the new state.
        if (shouldDisplayButton) {
            tracker.resetSelection()
        } else {
            tracker.trackCancelFlow()
        }
        viewModelScope.launch {
            stateFlow.emit(TedOutState(subtitle, shouldDisplayButton))
        }
    }

    override fun onBarcodePaymentClicked() {
        tracker.trackPayAccount()
        viewModelScope.launch {
            eventFlow.emit(PixOutEvent.OpenOpenBarcodePayment)
        }
    }

    /**
     * Only tracks, and emits no event.
     */
    override fun onBackClicked() {
        tracker.trackBackToHome()
    }

    override fun onAgencyAccountClicked() {
        tracker.trackUseTedAccount()
        viewModelScope.launch {
            eventFlow.emit(PixOutEvent.OpenAgencyAccountTransfer)
        }
    }
}
