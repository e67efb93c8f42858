/*
 * Declares one callback per checkout error and per error-details action, along with shared string
 * constants that the implementation and the extension functions send as event and screen names.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker

interface PaymentCheckoutTracker {
    /**
     * The ERROR_ constants also serve as error screen names when details and close events are
     * sent, while the SCREEN_ constants are sent as the event of a details action.
     */
    companion object {
        const val ERROR_FAVORED_LIMIT = "SemLimiteFavorecido"
        const val ERROR_DUE_DATE_DYNAMIC_QR_CODE = "ErroAgendamentoCOBV"
        const val ERROR_NO_BALANCE = "ErroSemSaldoParaPagamento"
        const val ERROR_EXCEED_DAY_NIGHT_LIMIT = "ErroLimitePixDiurnoOuNoturnoAtingido"
        const val ERROR_EXCEED_MONTHLY_LIMIT = "ErroLimiteMensalAtingido"
        const val ERROR_EXCEED_TRANSACTION_LIMIT = "ErroLimitePixPorPagamentoAtingido"
        const val ERROR_UNEXPECTED = "ErroAoCarregarCredenciais"

        const val SCREEN_FAVORITE_DAILY_LIMIT = "ConsultarLimites"
        const val SCREEN_PUT_MONEY = "ColocarDinheiro"
        const val SCREEN_CHECK_LIMITS = "VerificarLimites"

        const val ITEM_PAYMENT_CREDENTIALS = "Credenciais"
    }

    fun onDailyLimitExceeded()

    fun onDailyLimitExceededDetails()

    fun onSingleTransactionLimitExceeded()

    fun onSingleTransactionDetails()

    fun onMonthlyLimitExceeded()

    fun onUnexpectedError()

    fun onDueDateSchedulingError()

    fun onInvoicePixNotAvailableBalance()

    fun onInvoiceDetails()

    /**
     * When called through closeErrorScreen, errorScreenName is one of the ERROR_ constants, and
     * params are forwarded unchanged.
     */
    fun onClose(errorScreenName: String, vararg params: String)

    fun onFavoredLimitExceeded()

    fun onDailyLimitFavoredDetails()
}
