/*
 * Holds the parameters for a contestation fetch: a chargeback id and a reason id that may be null.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.defend

data class ChargeBackContestationRequest(
    val chargebackId: String,
    val reasonId: String?
)
