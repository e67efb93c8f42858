/*
 * Closed set of two attempt states, each object holding its status text privately.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

sealed class RenegotiationAttemptStatus(private val status: String) {
    object NotConfirmed : RenegotiationAttemptStatus("NOT_CONFIRMED")
    object Confirmed : RenegotiationAttemptStatus("CONFIRMED")

    companion object
}
