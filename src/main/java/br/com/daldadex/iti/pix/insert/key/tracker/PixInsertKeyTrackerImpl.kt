/*
 * Turns each manual Pix key insertion event into a page-path State with
 * PixInsertKeyAnalytics.buildState and passes it to ItauAnalytics.track, making one track call per
 * method except where trackTransfer skips one. Screen and button events use the "Pix" prefix with
 * a page name and an optional button name. The error events pass an empty prefix, so their path
 * starts at the error page name. The class keeps no state besides the injected analytics instance
 * and requires no call order.
 */
package br.com.daldadex.iti.pix.insert.key.tracker

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKey

class PixInsertKeyTrackerImpl(private val analytics: ItauAnalytics) : PixInsertKeyTracker {

    /**
     * With no button name the subsection defaults to empty, so the path is ["Pix",
     * "InsercaoManualChavePix", ""].
     */
    override fun trackManualInsertion() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "InsercaoManualChavePix"))
    }

    override fun trackConfirmationModal() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalConfirmacaoChavePix"))
    }

    override fun trackBack() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "InsercaoManualChavePix",
                "BotaoVoltarInsercaoChavePix"))
    }

    override fun trackTransfer(keyType: PixKey) {
        // The when is an expression with no else branch, so a new PixKey value fails compilation
        // until it is mapped here, and its result becomes the receiver of apply.
        when(keyType){
            PixKey.CPF -> "ChaveCPF"
            PixKey.EMAIL -> "ChaveEmail"
            PixKey.PHONE_NUMBER -> "ChaveCelular"
            PixKey.RANDOM -> "ChaveAleatoria"
            PixKey.CNPJ -> "ChaveCNPJ"
            // This case maps to an empty suffix, and the check below then sends no event at all.
            PixKey.CPF_OR_PHONE_NUMBER -> ""
        }.apply {
            if(this.isNotEmpty())
                analytics.track(PixInsertKeyAnalytics.buildState(
                        "Pix",
                        "InsercaoManualChavePix",
                        "BotaoTransferir".plus(this)))
        }
    }

    override fun trackHelpModal() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalAjudaInsercaoChavePix"))
    }

    override fun trackHelpClose() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalAjudaInsercaoChavePix",
                "BotaoFecharAjudaInsercaoChavePix"))
    }

    override fun trackHelpDigit() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalAjudaInsercaoChavePix",
                "BotaoDigitarChavePix"))
    }

    override fun trackHelpTransfer() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalAjudaInsercaoChavePix",
                "BotaoTransferirAgenciaConta"))
    }

    override fun trackCpfConfirm() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalConfirmacaoChavePix",
                "BotaoConfirmacaoCPF"))
    }

    override fun trackPhoneConfirm() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalConfirmacaoChavePix",
                "BotaoConfirmacaoCelular"))
    }

    override fun trackConfirmClose() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "Pix",
                "ModalConfirmacaoChavePix",
                "BotaoFecharConfirmacaoChavePix"))
    }

    override fun trackSystemError() {
        // buildState drops the empty prefix, so the path is ["ErrorSistemaFalhouInsercaoChavePix",
        // ""] with no "Pix" segment.
        analytics.track(PixInsertKeyAnalytics.buildState(
                "",
                "ErrorSistemaFalhouInsercaoChavePix"))
    }

    override fun trackAttemptsExceeded() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "",
                "ErrorLimiteTentativasExcedido"))
    }

    override fun trackTransferError() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "",
                "ErrorTransferirChaveContaIti"))
    }

    override fun trackInvalidKey() {
        analytics.track(PixInsertKeyAnalytics.buildState(
                "",
                "ErrorChavePixNaoExiste"))
    }

    companion object
}
