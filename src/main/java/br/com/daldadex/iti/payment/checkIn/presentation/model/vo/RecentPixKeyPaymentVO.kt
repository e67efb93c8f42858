/*
 * Holds a recent payment made to a Pix key as a value object, with the payee and transaction data
 * from the constructor and an entry mode that is always DIGI_PIX_KEY.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO

data class RecentPixKeyPaymentVO(
    override val displayName: String,
    override val documentNumber: String,
    override val name: String,
    override val transactionId: String,
    override val type: String,
    override val participantAccount: ParticipantAccountBO,
    override val displayDestination: String = ""
): RecentPaymentVO() {

    //Declarado fora do construtor para não entrar no equals, hashCode e toString
    private val entryMode: EntryMode = EntryMode.DIGI_PIX_KEY

    /**
     * Each instance reports the same mode whatever values its constructor received, because this
     * getter returns the fixed private field.
     */
    override val mode: EntryMode get() = entryMode
}
