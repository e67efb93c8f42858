/*
 * Narrow interface for reporting connection failures; CreditCardTracker implements it.
 */
package br.com.daldadex.iti.creditcard.common.tracker

interface ErrorTracker {

    fun trackConnectionError()
}
