/*
 * Declares three analytics events for the agreement-details loading screen: screen load, offline
 * error and retry.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementDetails

interface AgreementDetailsLoadingTracker {

    fun trackScreenLoaded()

    fun trackNoInternetError()

    fun trackRetryInternetError()
}
