/*
 * Gson-mapped error payload whose fields are all nullable and mutable, converted into a
 * DataErrorBO for the domain layer.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.DataErrorBO

import com.google.gson.annotations.SerializedName

data class ErrorDataDTO(
    @SerializedName("errorCode")
    var errorCode: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,

    @SerializedName("availableValue")
    var availableValue: Double? = null,

    @SerializedName("clientName")
    var clientName: String? = null
) {
    /**
     * Arguments are positional: availableValue comes before redirectUrl here, unlike the field
     * order above.
     */
    fun toDataErrorBO() = DataErrorBO(errorCode, message, availableValue, redirectUrl, clientName)
}
