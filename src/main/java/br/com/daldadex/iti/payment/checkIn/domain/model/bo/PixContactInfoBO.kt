package br.com.daldadex.iti.payment.checkIn.domain.model.bo

/**
 * Represents a business object containing contact information for a Pix transaction.
 *
 * This data class encapsulates the details of a contact, including
 * their name, document number, entity type, participant account information,
 * and Pix key.
 */
data class PixContactInfoBO(
    val name: String,
    val documentNumber: String,
    val entityType: String,
    val participantAccount: ParticipantAccountBO,
    val pixKey: PixKeyBO
)
