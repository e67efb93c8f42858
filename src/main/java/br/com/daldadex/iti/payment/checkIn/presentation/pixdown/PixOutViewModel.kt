/*
 * Defines the contract the activity consumes: a StateFlow holding the subtitle and whether the
 * second action shows, a SharedFlow of one-off navigation events, and input calls for loading and
 * clicks.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.pixdown

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal abstract class PixOutViewModel : ViewModel() {
    abstract val pixOutEvents: SharedFlow<PixOutEvent>
    abstract val tedOutState: StateFlow<TedOutState>
    abstract fun onBarcodePaymentClicked()
    abstract fun loadState(tedMode: Boolean, subtitle: String)
    abstract fun onBackClicked()
    abstract fun onAgencyAccountClicked()

    internal data class TedOutState(val subtitle: String, val shouldDisplayButton: Boolean)
    internal sealed class PixOutEvent {
        object OpenAgencyAccountTransfer : PixOutEvent()
        object OpenOpenBarcodePayment : PixOutEvent()
    }
}
