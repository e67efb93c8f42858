/*
 * Runs the confirmation step of a barcode payment. A simulation call always comes first, and only
 * if it succeeds does the flow go on to either an immediate payment or a scheduled one. Each step
 * launches its own coroutine in viewModelScope and branches on its result through foldEither. The
 * immediate path sends Loading and every outcome to paymentState. The scheduled path shows Loading
 * on paymentState but sends its success, password cancellation and errors to scheduleState, so a
 * screen that schedules must observe both.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCommonErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeConfirmScheduleErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeScheduleState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeSimulateAndEffectState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeState
import br.com.daldadex.iti.paymentbarcode.domain.usecase.MakePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PerformSchedulePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SimulatePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.foldEither
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isPasswordCancellation
import kotlinx.coroutines.launch

internal class PaymentBarcodeConfirmationViewModel(
    private val makePaymentUseCase: MakePaymentUseCase,
    private val simulatePaymentUseCase: SimulatePaymentUseCase,
    private val performSchedulePaymentBarcodeUseCase: PerformSchedulePaymentUseCase
) : BaseViewModel() {

    /**
     * Only this class writes this backing field; the view reads it through the read-only
     * paymentState below.
     */
    private val _paymentState = MutableLiveData<PaymentBarcodeState>()
    val paymentState: LiveData<PaymentBarcodeState>
        get() = _paymentState

    /**
     * Never receives Loading, so its observers see only the final outcome of a schedule attempt.
     */
    private val _scheduleState = MutableLiveData<PaymentBarcodeState>()
    val scheduleState: LiveData<PaymentBarcodeState>
        get() = _scheduleState

    // Responsável por verificar se é um simulate/effect ou um simulate/schedule
    internal fun simulateAndEffect(isScheduledPayment: Boolean) {
        // The when covers both Boolean values, so it needs no else branch; true chooses the
        // schedule path.
        when (isScheduledPayment) {
            false -> {
                performSimulateAndEffectPayment()
            }
            true -> {
                performSimulateAndEffectiveSchedule()
            }
        }
    }

    private fun performSimulateAndEffectPayment() {
        _paymentState.value = PaymentBarcodeSimulateAndEffectState.Loading
        viewModelScope.launch {
            // The simulation's success value is discarded and serves only as a gate. A failure
            // here skips the payment entirely and is reported through handlePaymentError.
            val simulateResult = simulatePaymentUseCase.simulatePayment()

            simulateResult.foldEither(
                { performPayment() },
                ::handlePaymentError
            )
        }
    }

    // Responsável por realizar um "make payment"
    private fun performPayment() {
        // Loading is set again between the two calls; LiveData does not drop equal values, so
        // active observers are notified a second time.
        _paymentState.value = PaymentBarcodeSimulateAndEffectState.Loading
        viewModelScope.launch {
            val makePaymentResult = makePaymentUseCase()

            makePaymentResult.foldEither(
                ::handleSimulateAndEffectSuccess,
                ::handlePaymentError

            )
        }
    }

    // Responsável por tratar o sucesso obtido do "make payment"
    private fun handleSimulateAndEffectSuccess(effectResult: PaymentBarcodeEffectPaymentModel) {
        _paymentState.value = PaymentBarcodeSimulateAndEffectState.SuccessPayment(effectResult)
    }

    // Tratamento se o usuario cancelou a senha, caso contrário, um erro desconhecido
    private fun handlePaymentError(e: Throwable) {
        // A cancelled password prompt reaches the observer as its own state rather than going
        // through fromError.
        if (e.isPasswordCancellation()) {
            _paymentState.value =
                PaymentBarcodeSimulateAndEffectState.PasswordCancellation
        } else {
            // The throwable is handed to fromError together with the common fallback state.
            _paymentState.value = PaymentBarcodeBaseErrorState.fromError(
                throwable = e,
                fallback = PaymentBarcodeCommonErrorState.fallback()
            )
        }
    }

    // Responsável por simular o pagamento e seguir para um agendamento
    private fun performSimulateAndEffectiveSchedule() {
        _paymentState.value = PaymentBarcodeSimulateAndEffectState.Loading
        viewModelScope.launch {
            // This is the same simulate call as the immediate path, but its failure is reported on
            // scheduleState through handleScheduleError, not on paymentState.
            val simulateResult = simulatePaymentUseCase.simulatePayment()

            simulateResult.foldEither(
                { performSchedule() },
                ::handleScheduleError
            )
        }
    }

    // Responsável por realizar um agendamento
    private fun performSchedule() {
        _paymentState.value = PaymentBarcodeSimulateAndEffectState.Loading
        viewModelScope.launch {
            // The successful result is a PaymentBarcodeEffectPaymentModel, the same model type as
            // an immediate payment, and it is passed unchanged into SuccessSchedule.
            val performSchedule = performSchedulePaymentBarcodeUseCase.performSchedulePayment()

            performSchedule.foldEither(
                ::handleScheduleSuccess,
                ::handleScheduleError
            )
        }
    }

    // Responsável por tratar o sucesso obtido do agendamento
    private fun handleScheduleSuccess(scheduleResult: PaymentBarcodeEffectPaymentModel) {
        _scheduleState.value =
            PaymentBarcodeScheduleState.SuccessSchedule(scheduleResult)
    }

    // Tratamento se o usuario cancelou a senha, caso contrário, um erro desconhecido
    private fun handleScheduleError(e: Throwable) {
        if (e.isPasswordCancellation()) {
            _scheduleState.value =
                PaymentBarcodeScheduleState.PasswordCancellation
        } else {
            // This differs from handlePaymentError only in the target LiveData and in the
            // fallback, which is the schedule-confirmation one instead of the common one.
            _scheduleState.value = PaymentBarcodeBaseErrorState.fromError(
                throwable = e,
                fallback = PaymentBarcodeConfirmScheduleErrorState.fallback()
            )
        }
    }
}
