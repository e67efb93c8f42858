/*
 * Declares the analytics events for the agreements and promises follow-up screens. Methods taking
 * a partner fold it into the event tag, and the rest send fixed tags.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementsfollowup

interface AgreementFollowUpTracker {
    fun trackAgreementsAndPromises()
    fun trackAgreementFollowUp(partner: String)
    fun trackPromise(partner: String)
    fun trackPromisesOutOfHours()
    fun trackAgreementsApiError(partner: String)
    fun trackBoletoUnavailableError()
    fun trackPromiseRecoveryUnavailable()
    fun trackAgreementCanceledRecovery()
    fun trackBoletoRecoveryUnavailable()
}
