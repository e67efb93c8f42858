package com.daldadex.iti.flows.paymentconfirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationPaymentMethodState
import com.daldadex.iti.flows.paymentconfirmation.TransferToggle
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodStatus
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodType

/**
 * ViewModel dedicado a gerenciar o ciclo de vida e seleção do método de pagamento
 * durante a finalização da transferência.
 */
class TransferConfirmationPaymentMethodViewModel : BaseViewModel() {
    /**
     * Estado do método de pagamento exibido pela UI (Pix, cartão ou saldo).
     */
    private val paymentMethodState: MutableLiveData<TransferConfirmationPaymentMethodState> =
        MutableLiveData()

    private val _paymentMethodUpdates = MutableLiveData<TransferConfirmationPaymentMethodState>()

    /**
     * Toggles publicados quando o pagamento com cartão está bloqueado.
     */
    private val toggleLiveData: MutableLiveData<TransferToggle> = MutableLiveData()

    val toggle: LiveData<TransferToggle>
        get() = toggleLiveData
    fun getPaymentMethodState(): LiveData<TransferConfirmationPaymentMethodState> = paymentMethodState

    /**
     * Atualiza o estado do método de pagamento.
     * Publica o estado de Pix (saque, troco ou agendamento) ou os dados de cartão ou saldo.
     */
    fun updatePaymentMethod(
        transferTypeState: TransferTypeState,
        showFeesWarning: Boolean,
        transferUserContext: TransferUserContext
    ) {
        _paymentMethodUpdates.value = TransferConfirmationPaymentMethodState.ShowPaymentMethod(transferUserContext)
        val paymentMethod = getAvailableMethod(transferTypeState.paymentDTO.paymentMethods)
        when {
            (transferTypeState as? PixTransferType)?.paymentDTO?.isPixWithdrawal() == true -> {
                paymentMethodState.value = TransferConfirmationPaymentMethodState.PixQrCodePaymentWithDraw
            }
            (transferTypeState as? PixTransferType)?.paymentDTO?.isPixE() == true -> {
                paymentMethodState.value = TransferConfirmationPaymentMethodState.PixQrCodePaymentChange
            }
            (transferTypeState as? PixTransferType)?.isScheduleDate == true -> {
                paymentMethodState.value = TransferConfirmationPaymentMethodState.PixQrCodePaymentSchedule
            }

            else -> {
                paymentMethodState.value = if (paymentMethod?.type == PaymentMethodType.CARD.name) {
                    TransferConfirmationPaymentMethodState.SetDataCard(
                        paymentMethod,
                        showFeesWarning
                    )
                } else {
                    TransferConfirmationPaymentMethodState.SetBalance(paymentMethod)
                }
            }
        }
    }

    /**
     * Retorna o primeiro método disponível e selecionado da lista.
     */
    fun getAvailableMethod(paymentMethodList: List<PaymentMethodVO>?): PaymentMethodVO? {
        return if (paymentMethodList == null) null else findFirstAvailable(paymentMethodList)
    }

    fun findFirstAvailable(paymentMethodList: List<PaymentMethodVO>?): PaymentMethodVO? {
        if (paymentMethodList == null) return null

        return paymentMethodList.find { method ->
            hasStatus(
                method,
                PaymentMethodStatus.AVAILABLE
            ) && method.selected
        }
    }

    private fun hasStatus(paymentMethod: PaymentMethodVO?, status: PaymentMethodStatus): Boolean {
        return paymentMethod != null && paymentMethod.status == status.name
    }

    /**
     * Marca manualmente um método específico e dispara uma atualização da UI.
     */
    fun selectPaymentMethodAt(selectedParentIndex: Int, transferTypeState: TransferTypeState, transferUserContext: TransferUserContext) {
        // Marca o método escolhido pelo usuário.
        transferTypeState.paymentDTO.paymentMethods?.forEachIndexed { index, paymentMethodVO ->
            paymentMethodVO.selected = index == selectedParentIndex
        }

        updatePaymentMethod(transferTypeState, false, transferUserContext)
    }

    /**
     * Publica toggles específicos para cenários em que o pagamento com cartão está bloqueado,
     * distinguindo as transações Pix.
     */
    fun updateCardToggle(transactionType: PaymentTransactionType?, cardPaymentMethodDetailsVO: CardPaymentMethodDetailsVO?) {
        when {
            cardPaymentMethodDetailsVO?.paymentWithCardIsBlocked == true && transactionType == PaymentTransactionType.PIX -> {
                toggleLiveData.value = TransferToggle.CardPixToggle(cardPaymentMethodDetailsVO.paymentMethodSelectedMessage)
            }

            cardPaymentMethodDetailsVO?.paymentWithCardIsBlocked == true -> {
                toggleLiveData.value = TransferToggle.BlockPaymentWithCard(cardPaymentMethodDetailsVO.paymentMethodSelectedMessage)
            }
        }
    }
}
