/*
 * Represents the debtor's name and document number from the response, and maps them into a
 * DebtorHolderBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.DebtorHolderBO

import com.google.gson.annotations.SerializedName

@Keep
data class DebtorHolderDTO(
    @SerializedName("name") val name: String? = null, //Nome do devedor
    @SerializedName("documentNumber") val documentNumber: String? = null
){
    /**
     * Both fields are copied as received, including null.
     */
    fun toBo() = DebtorHolderBO(
        name, documentNumber
    )
}
