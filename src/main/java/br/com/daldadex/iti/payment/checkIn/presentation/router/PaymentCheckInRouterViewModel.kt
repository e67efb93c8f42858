/*
 * Stores the payment value and optional QR data handed to the router screen and, once the screen
 * is created, emits a single event to open the transfer value step. paymentValueInformation must
 * be set before it is read, and the toggle request must finish before that event goes out.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.router

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetNewJourneyTogglesUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class PaymentCheckInRouterViewModel(private val getNewJourneyTogglesUseCase: GetNewJourneyTogglesUseCase) : ViewModel() {

    /**
     * Reading this before setPaymentValueInformation throws UninitializedPropertyAccessException,
     * because the backing field is lateinit.
     */
    val paymentValueInformation: PaymentValueInformationDTO
        get() = _paymentValueInformationDTO
    val qrCodeInfo: QrCodeInfoDTO?
        get() = _qrCodeInfoDTO

    fun setPaymentValueInformation(paymentValueInformationDTO: PaymentValueInformationDTO) {
        _paymentValueInformationDTO = paymentValueInformationDTO
    }

    fun setQrCodeInfo(qrCodeInfoDTO: QrCodeInfoDTO?) {
        _qrCodeInfoDTO = qrCodeInfoDTO
    }

    private lateinit var _paymentValueInformationDTO: PaymentValueInformationDTO
    private var _qrCodeInfoDTO: QrCodeInfoDTO? = null

    /**
     * Created with no replay or buffer, so emit drops the event when nothing is collecting; the
     * screen has to be collecting before onScreenCreated runs.
     */
    private val mutableEvents = MutableSharedFlow<PaymentCheckInRouterEvents>()
    val events: SharedFlow<PaymentCheckInRouterEvents> = mutableEvents.asSharedFlow()

    fun onScreenCreated() {
        // The toggle request is awaited first, so OpenTransferValueIds is emitted only after
        // execute returns, and it is never emitted if execute throws.
        viewModelScope.launch {
            requestNewJourneyToggles()
            emitOpenTransferValueIdsEvent()
        }
    }

    private suspend fun requestNewJourneyToggles() {
        getNewJourneyTogglesUseCase.execute()
    }

    private suspend fun emitOpenTransferValueIdsEvent() {
        mutableEvents.emit(PaymentCheckInRouterEvents.OpenTransferValueIds)
    }
}
