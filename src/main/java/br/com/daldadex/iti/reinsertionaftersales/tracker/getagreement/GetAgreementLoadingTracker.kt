/*
 * Declares the events reported while agreements load, fail or are retried.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.getagreement

interface GetAgreementLoadingTracker {
    fun trackLoading()
    fun trackRetrySystemError()
    fun trackNoInternet()
    fun trackRetryNoInternet()
    fun trackSystemError()
}
