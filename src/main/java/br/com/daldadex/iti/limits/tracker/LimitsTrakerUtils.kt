/*
 * Maps an ownership code to OwnershipBO by exact, case-sensitive match. Any other text, including
 * "SAFE_LIST" or lowercase forms, yields NOT_FOUND.
 */
package br.com.daldadex.iti.limits.tracker

import br.com.daldadex.iti.limits.domain.model.OwnershipBO

fun toOwnershipBO(ownership: String): OwnershipBO {
    return when (ownership) {
        "SAFELIST" -> OwnershipBO.SAFE_LIST
        "DIFFERENT_OWNER" -> OwnershipBO.DIFFERENT_OWNER
        "DIFFERENT_OWNER_PJ" -> OwnershipBO.DIFFERENT_OWNER_PJ
        "WITHDRAW" -> OwnershipBO.WITHDRAW
        "SAME_OWNER" -> OwnershipBO.SAME_OWNER
        else -> OwnershipBO.NOT_FOUND
    }
}
