/*
 * Receives creditor account data through Gson: participant name, branch and account number. Every
 * field defaults to null, so a key missing from the JSON leaves its field null. Because the fields
 * are private, other code reads them only through toBusinessObject.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CreditorAccountBO
import com.google.gson.annotations.SerializedName

data class CreditorAccountDTO(
    @SerializedName("participantName")
    private val participantName: String? = null,
    @SerializedName("branch")
    private val branch: String? = null,
    @SerializedName("accountNumber")
    private val accountNumber: String? = null
) {
    /**
     * Copies the three values into CreditorAccountBO by name, passing nulls along as they are,
     * without checks or formatting.
     */
    fun toBusinessObject() = CreditorAccountBO(
        participantName = participantName,
        branch = branch,
        accountNumber = accountNumber
    )
}
