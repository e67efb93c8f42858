/*
 * Records the debit-contract analytics event through the analytics instance that it also passes up
 * to CreditCardTracker.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class ContractConditionsTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(
    analytics
) {

    fun trackDebitContract() {
        // Sends one event per call, under "CartaoCred" with "contrato_debito".
        analytics.trackEvent("CartaoCred", "contrato_debito")
    }

    companion object
}
