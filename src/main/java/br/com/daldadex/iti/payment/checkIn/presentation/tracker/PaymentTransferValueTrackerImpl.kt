/*
 * Reports analytics for a payment value screen through PaymentCheckInAnalytics. Event methods send
 * a page made of the "PagarPessoas" section, an event label and a label from decode. Other methods
 * send a path of "PagarPessoas" and that decoded label, followed by an action name. Each call
 * rebuilds the decoded label under a shared lock.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics
import decoding.DecodeState2

class PaymentTransferValueTrackerImpl(
    private val analytics: PaymentCheckInAnalytics
) : PaymentTransferValueTracker {

    override fun trackValueStart() {
        sendEvent("CarregamentoFalhou_Erro_Obtencao_Cartoes")
    }

    override fun trackValueError() {
        // Sends a path rather than a page. The sections are "PagarPessoas" and the decoded label,
        // with the action name last.
        analytics.sendPath(listOf("PagarPessoas", decode(15, 9, '\u0000').intern()),"OcultarSaldoIti")
    }

    override fun trackValueLoaded() {
        analytics.sendPath(listOf("PagarPessoas", decode(15, 9, '\u0000').intern()),"VisualizarSaldoIti")
    }

    override fun trackValueCancel() {
        sendEvent("CarregamentoFalhou_Erro_TransactionType_NotFound")
    }

    override fun trackValueContinue() {
        sendEvent("CarregamentoFalhou_Erro_LimitToRuleID_NotFound")
    }

    override fun trackValueEdit() {
        analytics.sendPath(listOf("PagarPessoas", decode(15, 9, '\u0000').intern()),"EscolherComoTransferir")
    }

    override fun trackValueBack() {
        sendEvent("CarregamentoFalhou_Erro_RuleIdToKeyRule_NotFound")
    }

    override fun trackValueKeypad() {
        sendEvent("CarregamentoFalhou_Erro_API")
    }

    override fun trackValueShown() {
        sendEvent("CarregamentoFalhou_Erro_Obtencao_Limites")
    }

    override fun trackValueChanged() {
        sendEvent("CarregamentoFalhou_Erro_Obtencao_Saldo")
    }

    override fun trackValueCleared() {
        sendEvent("CarregamentoFalhou_Erro_Generico_Nao_Mapeado")
    }

    override fun trackValueFinish() {
        sendEvent("CarregamentoFalhou_Erro_Mensagem_Generica")
    }

    override fun trackValueConfirm() {
        // Unlike sendEvent, this sends the page with only two labels: the section and the decoded
        // label.
        analytics.sendPage("PagarPessoas", decode(15, 9, '\u0000').intern())
    }

    /**
     * Every event method goes through here, so they differ only in the label placed between the
     * section and the decoded label.
     */
    private fun sendEvent(event: String) {
        analytics.sendPage("PagarPessoas", event, decode(15, 9, '\u0000').intern())
    }

    companion object {
        // Obfuscated string data and key read by decode
        private val encodedChars = charArrayOf()
        private val decodeKey = 5713513205889334435L

        // Decodes `length` chars of encodedChars starting at `offset`
        private fun decode(length: Int, offset: Int, key: Char): String {
            // DecodeState2.index is a shared counter, so the lock stops concurrent decode calls
            // from resetting or advancing each other's position.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Each output char is the stored char at index plus offset, XORed with index
                    // times decodeKey and with key, then narrowed back to a Char. At index 0 the
                    // product term is zero.
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                            (DecodeState2.index * decodeKey) xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
