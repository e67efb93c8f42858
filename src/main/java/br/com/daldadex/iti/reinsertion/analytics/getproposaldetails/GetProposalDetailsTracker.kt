/*
 * Declares the loading, error and retry analytics events for the proposal details screen.
 */
package br.com.daldadex.iti.reinsertion.analytics.getproposaldetails

interface GetProposalDetailsTracker {
    fun trackLoadingSummary()

    fun trackSystemFailureError()

    fun trackRetrySystemFailure()

    fun trackConnectionError()

    fun trackRetryConnectionError()
}
