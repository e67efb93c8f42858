/*
 * Sends the payment flow's screen views and button taps to CreditCardAnalytics. Screens go through
 * trackScreen by name, and taps go through event under the single CATEGORY. Errors go to the
 * connection and generic error tracking inherited from CreditCardTracker.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

/**
 * The screens and buttons of the invoice payment flow (amount input, choice of method, bank slip,
 * Pix code, charges), tracked under the credit card's category.
 */
class PaymentTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    /**
     * Every tap goes under CATEGORY, so only the action string tells taps apart.
     */
    private fun event(action: String) = analytics.trackEvent(CATEGORY, action)

    fun screenLoad() = analytics.trackScreen("PagamentoFatura")
    /**
     * Only a deep link gets its own screen name, with flowParameter appended (a null adds
     * nothing), so "x" gives PagamentoFatura_Deeplink_x. Otherwise it sends the same name as
     * screenLoad.
     */
    fun viewPaymentInput(flowParameter: String?, isDeeplink: Boolean) =
        analytics.trackScreen(if (isDeeplink) "PagamentoFatura_Deeplink_${flowParameter.orEmpty()}" else "PagamentoFatura")
    /**
     * Follows the same deep link rule as viewPaymentInput, applied to the continue tap.
     */
    fun sendContinueClick(flowParameter: String?, isDeeplink: Boolean) =
        event(if (isDeeplink) "BtnContinuar_Deeplink_${flowParameter.orEmpty()}" else "BtnContinuar")
    fun sendBackClick() = event("BtnVoltar")
    fun viewAutomaticDebitAlert() = event("AlertaDebitoAutomatico")
    fun viewConnectExceptionError() = trackConnectionError()
    fun viewPaymentError() = trackGenericError()
    fun actionBackBtn() = event("BtnVoltarPix")
    fun actionPixCopyBtn() = event("BtnCopiarCodigoPix")
    fun actionPixToPayBtn() = event("BtnPagarComPix")
    fun popUpAddBalanceBtn() = event("PopUpBtnAdicionarSaldo")
    fun popUpPayWithOtherCardBtn() = event("PopUpBtnPagarDeOutraForma")

    fun trackScreenView() = analytics.trackScreen("EscolhaFormaPagamento")
    /**
     * Sends the same action as sendBackClick, so the two cannot be told apart in the data.
     */
    fun trackBackClick() = event("BtnVoltar")
    fun trackCloseClick() = event("BtnFechar")
    fun trackBalanceCreditClick() = event("BtnSaldoCredito")
    fun trackBalancePixClick() = event("BtnSaldoPix")
    fun trackBankSlipClick() = event("BtnBoleto")
    fun trackPixClick() = event("BtnPix")
    fun trackCopyClick() = event("BtnCopiarCodigo")
    fun trackShareClick() = event("BtnCompartilhar")
    fun trackPrimaryButtonClick() = event("BtnPrincipal")
    fun trackAutomaticDebitOpenInvoice() = event("DebitoAutomaticoFaturaAberta")
    fun trackAutomaticDebitClosedInvoice() = event("DebitoAutomaticoFaturaFechada")
    fun trackWithoutBalanceDismissClick() = event("SemSaldoBtnFechar")
    fun trackWithoutBalanceConfirmClick() = event("SemSaldoBtnAdicionarSaldo")
    /**
     * trackError, trackLoadingError and viewPaymentError all send the same generic error.
     */
    fun trackError() = trackGenericError()
    fun trackLoadingError() = trackGenericError()
    fun trackNetworkError() = trackConnectionError()

    companion object {
        private const val CATEGORY = "CartaoCred"
    }
}
