/*
 * Converts a source holder's nullable fields into a SourceHolderVO, defaulting name and
 * documentNumber to empty strings.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.SourceHolderVO

data class  SourceHolderBO (
    val name: String?,
    val participant: ParticipantBO?,
    val bankAccount: BankAccountBO?,
    val documentNumber: String?
){
    /**
     * A missing participant or bankAccount stays null instead of being defaulted.
     */
    fun toVO() : SourceHolderVO {
        return SourceHolderVO(
            name ?: "",
            participant?.toVO(),
            bankAccount?.toVO(),
            documentNumber ?: ""
        )
    }
}
