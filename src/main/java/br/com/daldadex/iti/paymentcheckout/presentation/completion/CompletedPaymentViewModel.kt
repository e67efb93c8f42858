/*
 * Contract for a completion-screen view model: a nullable layout state, a shared stream of view
 * events, and abstract operations to send and handle events, reload, and show credential success;
 * subclasses supply all of the behavior.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentLayoutModel
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTracker
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tracker calls on this view model are forwarded to the given tracker through Kotlin class
 * delegation.
 */
abstract class CompletedPaymentViewModel(
    tracker: CompletionTracker,
) : ViewModel(),
    CompletionTracker by tracker {
    abstract val layoutState: StateFlow<CompletedPaymentLayoutModel?>
    abstract val viewEvents: SharedFlow<PaymentCompletionViewEvent>

    abstract fun sendViewEvent(event: PaymentCompletionViewEvent)

    abstract fun setCredentialsCallback(callback: (PerformPaymentCredentialsSuccess) -> Unit)

    abstract fun reload()

    abstract fun handleViewEvent(event: PaymentCompletionViewEvent)

    abstract fun showCredentialsSuccess(success: PerformPaymentCredentialsSuccess)
}
