/*
 * Pairs a recent transaction's destination with an optional dictContact, two change flags and two
 * optional identifiers.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

data class PixDestinationInfoBO(
    val hasNewOwner: Boolean,
    val hasNewParticipantAccount: Boolean,
    val recentTransactionDestination: PixContactInfoBO,
    val dictContact: PixContactInfoBO?,
    val endToEndId: String?,
    val paymentOrderId: String?
)
