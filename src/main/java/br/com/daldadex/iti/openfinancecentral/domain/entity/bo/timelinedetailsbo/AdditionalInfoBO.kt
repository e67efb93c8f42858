/*
 * Carries a name and value pair of additional information and maps it to an AdditionalInfoVO,
 * keeping any null as it is.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.AdditionalInfoVO

data class AdditionalInfoBO(
        val name: String?,
        val value: String?
) {
    fun toVO() = AdditionalInfoVO(
            name = this.name,
            value = this.value
    )
}
