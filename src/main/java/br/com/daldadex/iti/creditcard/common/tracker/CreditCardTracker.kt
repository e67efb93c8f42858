/*
 * Reports errors as events in the fixed "CartaoCred" category through CreditCardAnalytics. It
 * sends a generic-error action, and as its ErrorTracker role a connection-error action. Both
 * methods stay open for subclasses.
 */
package br.com.daldadex.iti.creditcard.common.tracker

open class CreditCardTracker(private val analytics: CreditCardAnalytics) : ErrorTracker {

    open fun trackGenericError() {
        analytics.trackEvent("CartaoCred", "ErroGenerico")
    }

    override fun trackConnectionError() {
        analytics.trackEvent("CartaoCred", "erroConexaoInternet")
    }

    companion object
}
