/*
 * Immutable value holding one reissue reason: its cost, two descriptions, ReissueType, display
 * order, and whether blocking and charging apply.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.reissuereason

import br.com.daldadex.iti.multiplecard.domain.enumerator.ReissueType

data class ReissueReasonBO(
        val id: Long,
        val cost: Double,
        val description: String,
        val reissueType: ReissueType,
        val mustBlock: Boolean,
        val mustCharge: Boolean,
        val descriptionIti: String,
        val displayOrder: Int
)
