/*
 * Converts a nullable pisp logo URL and name into a PispVO, using an empty string wherever either
 * is null.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.PispVO

data class PispBO (
    val logoUrl: String?,
    val name: String?
){
    fun toVO(): PispVO {
        return PispVO(
            logoUrl ?: "",
            name ?: ""
        )
    }
}
