/*
 * Two fixed attempt statuses, each a singleton carrying its status string.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

sealed class RenegotiationAttemptStatus(val status: String) {
    companion object

    object Confirmed : RenegotiationAttemptStatus("CONFIRMED")
    object NotConfirmed : RenegotiationAttemptStatus("NOT_CONFIRMED")
}
