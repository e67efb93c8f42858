/*
 * Contract for the payment-value screen. The view renders the latest state from uiState and
 * collects one-shot outcomes from the two SharedFlows, which unlike StateFlow need no current
 * value. User actions come back through the callback methods. loadPaymentData takes the payment
 * information and an optional QR code.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class PaymentTransferValueViewModel : ViewModel() {

    abstract val uiState: StateFlow<PaymentValueUiState>
    abstract val accountBalanceFlow: SharedFlow<AccountBalanceState>
    abstract val uiEventFlow: SharedFlow<PaymentValueUiEvent>

    abstract fun onAddMoney()
    abstract fun onBackClicked()
    abstract fun onCloseClicked()
    abstract fun onAddItauCard()
    /**
     * The only writable member, so callers can set the amount directly.
     */
    abstract var paymentValue: Double
    abstract fun checkLimitRule()
    abstract fun setKeyboardOpened(isOpened: Boolean)
    abstract val limitMessage: String
    abstract fun onPaymentSubmitted()
    abstract fun loadPaymentData(
        paymentValueInformation: PaymentValueInformationDTO,
        qrCodeInfo: QrCodeInfoDTO?
    )

    abstract fun onLimitRequested()
}
