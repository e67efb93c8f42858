/*
 * Maps a debtor holder's nullable name and document number to a DebtorHolderVO, with orEmpty
 * turning each null into an empty string.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.DebtorHolderVO

data class DebtorHolderBO(
        val name: String?,
        val documentNumber: String?
) {
    fun toVO() = DebtorHolderVO(
            name = this.name.orEmpty(),
            documentNumber = this.documentNumber.orEmpty()
    )
}
