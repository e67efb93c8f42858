/*
 * Bundles a FamilyMemberVO, its kinship options and three callbacks into one constructor argument
 * set.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers.custom

import br.com.daldadex.iti.household.presentation.informfamilymembers.model.CPFStatus
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO

/**
 * cpfValidatorCallback maps entered text to a CPFStatus; the other two callbacks take and return
 * nothing.
 */
class FamilyMemberViewParams(
    val member: FamilyMemberVO,
    val kinships: List<String>,
    val kinshipCallback: () -> Unit,
    val cpfValidatorCallback: (String) -> CPFStatus,
    val validateMemberCallback: () -> Unit
)
