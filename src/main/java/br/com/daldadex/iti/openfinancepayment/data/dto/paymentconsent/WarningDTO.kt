/*
 * Holds a warning's title and description from JSON and copies both, either of which may be null,
 * into a WarningBO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.WarningBO

import com.google.gson.annotations.SerializedName

data class WarningDTO(
    @SerializedName("title")
    val title : String? = null,

    @SerializedName("description")
    val description : String? = null
){
    fun toWarningBO(): WarningBO = WarningBO(title, description)
}
