/*
 * Carries the source holder of a timeline entry, with its name and document number plus nested
 * participant and bank account objects.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.SourceHolderBO

import com.google.gson.annotations.SerializedName

data class SourceHolderDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("participant")
    val participant: ParticipantDTO? = null,
    @SerializedName("bankAccount")
    val bankAccount: BankAccountDTO? = null,
    @SerializedName("documentNumber")
    val documentNumber: String? = null
) {
    /**
     * Each nested object goes through its own toBo only when it is non-null, so an absent
     * participant or bank account reaches SourceHolderBO as null.
     */
    fun toBO() = SourceHolderBO(
        name = name,
        participant = participant?.toBo(),
        bankAccount = bankAccount?.toBo(),
        documentNumber = documentNumber
    )
}
