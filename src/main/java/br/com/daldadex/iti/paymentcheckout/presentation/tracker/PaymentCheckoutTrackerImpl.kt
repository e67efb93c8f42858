/*
 * Turns each tracker callback into a single analytics call with fixed names. Error callbacks send
 * trackEvent with an ERROR_ constant. Details callbacks send trackEventWithScreen with a SCREEN_
 * constant as the event and the matching ERROR_ constant as the screen. Every call except onClose
 * passes "PagarPessoas" as its first parameter.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker

class PaymentCheckoutTrackerImpl(
    private val analytics: PaymentCheckoutAnalytics,
) : PaymentCheckoutTracker {
    override fun onDailyLimitExceeded() {
        analytics.trackEvent(PaymentCheckoutTracker.ERROR_EXCEED_DAY_NIGHT_LIMIT, "PagarPessoas")
    }

    override fun onDailyLimitExceededDetails() {
        // Argument order matters here: the first argument fills the event slot, so
        // SCREEN_CHECK_LIMITS is the event and the error constant is the screen it happened on.
        analytics.trackEventWithScreen(
            PaymentCheckoutTracker.SCREEN_CHECK_LIMITS,
            PaymentCheckoutTracker.ERROR_EXCEED_DAY_NIGHT_LIMIT,
            "PagarPessoas",
        )
    }

    override fun onSingleTransactionLimitExceeded() {
        analytics.trackEvent(PaymentCheckoutTracker.ERROR_EXCEED_TRANSACTION_LIMIT, "PagarPessoas")
    }

    override fun onSingleTransactionDetails() {
        analytics.trackEventWithScreen(
            PaymentCheckoutTracker.SCREEN_CHECK_LIMITS,
            PaymentCheckoutTracker.ERROR_EXCEED_TRANSACTION_LIMIT,
            "PagarPessoas",
        )
    }

    override fun onMonthlyLimitExceeded() {
        analytics.trackEvent(PaymentCheckoutTracker.ERROR_EXCEED_MONTHLY_LIMIT, "PagarPessoas")
    }

    override fun onUnexpectedError() {
        // This is the only error event with a second parameter, ITEM_PAYMENT_CREDENTIALS, and
        // closeErrorScreen adds the same item when this error is closed.
        analytics.trackEvent(
            PaymentCheckoutTracker.ERROR_UNEXPECTED,
            "PagarPessoas",
            PaymentCheckoutTracker.ITEM_PAYMENT_CREDENTIALS,
        )
    }

    override fun onDueDateSchedulingError() {
        analytics.trackEvent(
            PaymentCheckoutTracker.ERROR_DUE_DATE_DYNAMIC_QR_CODE,
            "PagarPessoas",
        )
    }

    override fun onInvoicePixNotAvailableBalance() {
        analytics.trackEvent(PaymentCheckoutTracker.ERROR_NO_BALANCE, "PagarPessoas")
    }

    override fun onInvoiceDetails() {
        analytics.trackEventWithScreen(
            PaymentCheckoutTracker.SCREEN_PUT_MONEY,
            PaymentCheckoutTracker.ERROR_NO_BALANCE,
            "PagarPessoas",
        )
    }

    override fun onClose(errorScreenName: String, vararg params: String) {
        // The spread operator forwards the caller's params as separate varargs rather than one
        // nested array, so with no params only the event and screen are sent.
        analytics.trackEventWithScreen("Fechar", errorScreenName, *params)
    }

    override fun onFavoredLimitExceeded() {
        analytics.trackEvent(PaymentCheckoutTracker.ERROR_FAVORED_LIMIT, "PagarPessoas")
    }

    override fun onDailyLimitFavoredDetails() {
        analytics.trackEventWithScreen(
            PaymentCheckoutTracker.SCREEN_FAVORITE_DAILY_LIMIT,
            PaymentCheckoutTracker.ERROR_FAVORED_LIMIT,
            "PagarPessoas",
        )
    }
}
