/*
 * Wraps the source holder's name from JSON and converts it to SourceHolderBO, keeping null when
 * the name is absent.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.SourceHolderBO

import com.google.gson.annotations.SerializedName

data class SourceHolderDTO(
    @SerializedName("name")
    val name : String? = null
) {
    fun toSourceHolderBO(): SourceHolderBO = SourceHolderBO(name)
}
