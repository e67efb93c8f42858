/*
 * Maps a participant's nullable cnpj, ispb and name to a ParticipantVO, giving an empty string for
 * each one that is null.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.ParticipantVO

data class ParticipantBO(
        val cnpj: String?,
        val ispb: String?,
        val name: String?
) {
    fun toVO() = ParticipantVO(
            cnpj = this.cnpj.orEmpty(),
            ispb = this.ispb.orEmpty(),
            name = this.name.orEmpty()
    )
}
