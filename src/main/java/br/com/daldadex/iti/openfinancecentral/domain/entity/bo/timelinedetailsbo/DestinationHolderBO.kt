/*
 * Describes the destination holder of a transfer, including nested participant and bank account
 * BOs, and converts it to a DestinationHolderVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.DestinationHolderVO

data class DestinationHolderBO(
        val documentNumber: String?,
        val name: String?,
        val participantBO: ParticipantBO?,
        val pixKey: String?,
        val bankAccount: BankAccountBO?
) {
    /**
     * String fields fall back to empty strings, but participant and bankAccount stay null when
     * missing, because only present children are converted through their own toVO.
     */
    fun toVO() = DestinationHolderVO(
            documentNumber = this.documentNumber.orEmpty(),
            name = this.name.orEmpty(),
            participant = this.participantBO?.toVO(),
            pixKey = this.pixKey.orEmpty(),
            bankAccount = this.bankAccount?.toVO()
    )
}
