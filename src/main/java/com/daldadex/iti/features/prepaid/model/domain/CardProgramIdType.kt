/*
 * Maps numeric card program ids to enum constants through a map built once from all values;
 * fromProgramId returns null for unknown ids.
 */
package com.daldadex.iti.features.prepaid.model.domain

enum class CardProgramIdType(private val programId: Long) {

    DEBIT_EXT(8659),
    DEBIT_PRD(99),
    PREPAYMENT_EXT(540),
    PREPAYMENT_PRD(59);

    companion object {
        private val map =
            CardProgramIdType.values().associateBy(CardProgramIdType::programId)
        fun fromProgramId(programId: Long): CardProgramIdType? =
            map[programId]
    }
}
