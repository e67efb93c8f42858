/*
 * Declares the analytics events of the agreement management hub. Five of the seven events take a
 * debtOwner string, which the implementation folds into the event names.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub

interface AgreementHubTracker {
    fun trackAgreementManagement(debtOwner: String)

    fun trackRecoveryDetails()

    fun trackInstallmentDetails(debtOwner: String)

    fun trackGenerateSlip(debtOwner: String)

    fun trackAllInstallments(debtOwner: String)

    fun trackLongOverdueLearnMore(debtOwner: String)

    fun trackOpenFaq()
}
