/*
 * Mutable family member entry that can report whether all its fields are filled.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers.model

data class FamilyMemberVO(var name: String? = null, var cpf: Cpf = Cpf(), var kinship: String? = null) {

    /**
     * True only with a non-blank name and kinship and a VALID CPF; a whitespace-only name fails.
     */
    val isComplete get() = name.isNullOrBlank().not() && cpf.status == CPFStatus.VALID && kinship.isNullOrBlank().not()

}
