/*
 * Simulates a payment using the device's coordinates and performs it only when the simulation
 * succeeds. Each result is posted to one of three LiveData that PaymentCheckoutActivity observes:
 * error for a refused simulation, performState for a refused payment, and performResponse for a
 * completed one. buildRequest turns the PaymentDTO and the coordinates into the simulation
 * request.
 */
package br.com.daldadex.it.features.checkout

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import com.daldadex.iti.flows.paymentconfirmation.domain.Payment
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase
import kotlinx.coroutines.launch

/**
 * The checkout of a payment: simulates it (with the device's location), then makes it. A refused
 * simulation gives [error]; the payment's outcome gives [performState] (refused) or [performResponse].
 */
class PaymentCheckoutViewModel(
    private val simulatePaymentUseCase: SimulatePaymentUseCase,
    private val performPaymentUseCase: PerformPaymentUseCase,
    private val geolocationUseCase: GetPaymentGeolocationUseCase
) : BaseViewModel() {

    /**
     * Set with postValue from the coroutine, so observers receive values on the main thread; if
     * several are posted before delivery, only the last arrives.
     */
    val error: MutableLiveData<TransactionResult.Error> = MutableLiveData()
    val performState: MutableLiveData<PerformTransactionState> = MutableLiveData()
    val performResponse: MutableLiveData<PerformTransactionResponse> = MutableLiveData()

    /**
     * launch runs in the coroutine scope BaseViewModel provides; the geolocation, simulation and
     * payment calls run in order inside it.
     */
    fun checkout(context: Context, payment: PaymentDTO) = launch {
        val location = geolocationUseCase(context)
        // The location is read by position, index 0 as latitude and index 1 as longitude.
        // getOrNull yields null for any missing index, so an empty result sends both coordinates
        // as null.
        when (val simulation = simulatePaymentUseCase.simulatePayment(buildRequest(payment, location.getOrNull(0), location.getOrNull(1)))) {
            is Either.Left -> error.postValue(simulation.value)
            is Either.Right -> when (val outcome = performPaymentUseCase.performPayment()) {
                is Either.Left -> performState.postValue(outcome.value)
                is Either.Right -> performResponse.postValue(outcome.value)
            }
        }
    }

    /**
     * Missing DTO values get defaults here. A null amount is sent as 0.0, a null transactionType
     * or entryMode is sent as empty text, and a missing paymentOrder gives a null orderId. The
     * source holder and payment details are always default-constructed, and installment is always
     * null.
     */
    fun buildRequest(payment: PaymentDTO, latitude: Double?, longitude: Double?) = SimulatePaymentRequest(
        endToEndId = payment.endToEndId,
        transactionType = payment.transactionType?.name.orEmpty(),
        amount = payment.amount ?: 0.0,
        sourceHolder = SourceHolderDTO(),
        destinationHolder = DestinationHolderDTO(name = payment.recipientName, documentNumber = payment.recipientDocument),
        paymentDetails = PaymentDetailsDTO(),
        entryMode = payment.entryMode?.name.orEmpty(),
        latitude = latitude,
        longitude = longitude,
        shouldSaveDestinationHolder = payment.isPayer,
        codeData = payment.qrCodeData,
        installment = null,
        scheduledDate = payment.scheduledDate,
        payment = Payment(orderId = payment.paymentOrder?.orderId)
    )
}
