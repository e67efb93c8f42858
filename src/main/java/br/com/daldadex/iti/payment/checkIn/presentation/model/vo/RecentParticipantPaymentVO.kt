/*
 * Models a recent payment to a participant as a RecentPaymentVO, with entityType added as a field
 * that only this subclass carries.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO

data class RecentParticipantPaymentVO(
    override val displayName: String,
    override val documentNumber: String,
    override val name: String,
    override val transactionId: String,
    override val type: String,
    override val participantAccount: ParticipantAccountBO,
    val entityType: String,
    override val displayDestination: String = "",
) : RecentPaymentVO() {
    /**
     * Set in the body, not the constructor, so every instance reports this mode and copy() cannot
     * change it.
     */
    override val mode: EntryMode = EntryMode.DIGI_PIX_PARTICIPANT
}
