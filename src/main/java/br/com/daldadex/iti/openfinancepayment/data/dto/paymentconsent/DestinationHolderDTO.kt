/*
 * Receives a destination holder's name, document number and entity type through Gson. Each field
 * is a private nullable String that defaults to null, so missing keys arrive as null. Callers read
 * the data only after toBusinessObject converts it.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.DestinationHolderBO
import com.google.gson.annotations.SerializedName

data class DestinationHolderDTO(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("documentNumber")
    private val documentNumber: String? = null,
    @SerializedName("entityType")
    private val entityType: String? = null
) {
    fun toBusinessObject() = DestinationHolderBO(
        name = name,
        documentNumber = documentNumber,
        entityType = entityType
    )
}
