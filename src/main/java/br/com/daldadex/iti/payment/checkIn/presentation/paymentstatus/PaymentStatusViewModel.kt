/*
 * Turns the payment status use case's result into one-off UI events: checkPaymentStatus runs the
 * use case in viewModelScope and emits one event on events, which the screen collects to decide
 * what to show.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.usecases.CheckPaymentStatusUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * PaymentStatusViewModel, it's responsible to check if pix is off or not
 */
class PaymentStatusViewModel(private val useCase: CheckPaymentStatusUseCase) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit waits
     * for current collectors.
     */
    private val mutableEvents = MutableSharedFlow<PaymentStatusEvents>()
    /**
     * Read-only view, so only this class can emit.
     */
    val events: SharedFlow<PaymentStatusEvents> = mutableEvents.asSharedFlow()

    /**
     * checkPaymentStatus is responsible to check if pix is off or not
     * @param isPixHubEnabled: Boolean
     */
    fun checkPaymentStatus(isPixHubEnabled: Boolean) {
        // Cancelled when the ViewModel is cleared, so a late result emits nothing.
        viewModelScope.launch {
            val dto = useCase()
            // Branch order matters: either pix-off result wins over the flag, e.g. PixOffWithTed
            // with isPixHubEnabled true still emits ShowPixOffWithTed.
            when {
                dto is PaymentStatusDTO.PixOffWithoutTed -> mutableEvents.emit(
                    PaymentStatusEvents.ShowPixOffWithoutTed(
                        message = dto.getMessage()
                    )
                )
                dto is PaymentStatusDTO.PixOffWithTed -> mutableEvents.emit(
                    PaymentStatusEvents.ShowPixOffWithTed(
                        message = dto.getMessage()
                    )
                )
                // Reached only when the status is neither pix-off variant.
                isPixHubEnabled -> mutableEvents.emit(PaymentStatusEvents.ShowPixHub)
                else            -> mutableEvents.emit(PaymentStatusEvents.ShowPaymentHub)
            }
        }
    }
}
