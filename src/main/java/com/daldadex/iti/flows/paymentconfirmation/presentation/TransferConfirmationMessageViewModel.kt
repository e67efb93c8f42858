package com.daldadex.iti.flows.paymentconfirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationMessageState

/**
 * ViewModel para gerenciar o estado da mensagem de confirmação da transferência.
 * Lida com a exibição da mensagem, transações Pix e P2P, e a edição de mensagens.
 */
class TransferConfirmationMessageViewModel : BaseViewModel() {

    private val messageLiveData = MutableLiveData<TransferConfirmationMessageState>()

    fun getMessageState(): LiveData<TransferConfirmationMessageState> = messageLiveData

    /**
     * Usa o nome preferido quando preenchido; caso contrário, o nome do DTO.
     */
    private fun resolveName(paymentDTO: PaymentDTO?): String? {
        return paymentDTO?.nickname?.let { if (it.isBlank()) paymentDTO.recipientName else it }
            ?: paymentDTO?.recipientName
    }

    private fun isPixOrP2P(transactionType: PaymentTransactionType?): Boolean {
        return when (transactionType) {
            PaymentTransactionType.PIX, PaymentTransactionType.P2P -> true
            else -> false
        }
    }

    /**
     * Mostra a mensagem de acordo com os dados do pagamento e o tipo de transação.
     */
    fun showMessage(paymentDTO: PaymentDTO?, transferUserContext: TransferUserContext) {
        messageLiveData.value = TransferConfirmationMessageState.ShowMessage(
            resolveName(paymentDTO),
            paymentDTO?.userMessage,
            isPixOrP2P(paymentDTO?.transactionType),
            paymentDTO?.qrCodeType == QrCodeType.QRCODE_PIX_E,
            transferUserContext,
            paymentDTO?.entryMode,
            paymentDTO?.qrCodeType
        )
    }

    fun postUserMessage(message: String) {
        messageLiveData.value = TransferConfirmationMessageState.UserInsertedMessage(message)
    }

    /**
     * Aplica a mensagem do usuário ao DTO, considerando o tipo de transferência.
     */
    fun applyUserMessage(paymentDTO: PaymentDTO, result: String?) {
        if (paymentDTO.transactionType == PaymentTransactionType.P2P) {
            if (!result.isNullOrEmpty()) {
                paymentDTO.messageEditable = true
                paymentDTO.userMessage = result
                return
            }
        }
        if (paymentDTO.transactionType == PaymentTransactionType.PIX) {
            paymentDTO.description = result
            paymentDTO.messageEditable = false
        } else if (paymentDTO.transactionType == PaymentTransactionType.P2P) {
            paymentDTO.messageEditable = false
            paymentDTO.userMessage = result
        }
    }
}
