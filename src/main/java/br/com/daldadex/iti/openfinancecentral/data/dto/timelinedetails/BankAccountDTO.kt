/*
 * Carries a branch and account number read from JSON, and maps them into a BankAccountBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.BankAccountBO

import com.google.gson.annotations.SerializedName

@Keep
data class BankAccountDTO(
    @SerializedName("branch") val branch: String? = null, //ID da agência
    @SerializedName("accountNumber") val accountNumber: String? = null //Número da conta
) {
    /**
     * Copies both values as they are, so a key missing from the JSON stays null here.
     */
    fun toBo() = BankAccountBO(
        branch, accountNumber
    )
}
