/*
 * Receives an error payload through Gson: a code, a message, a reason, an available value and a
 * client name. All fields are nullable and default to null, so a partial error body still parses.
 * toBusinessObject turns this payload into ErrorBO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.ErrorBO
import com.google.gson.annotations.SerializedName

data class ErrorDTO(
    @SerializedName("errorCode")
    private val errorCode: String? = null,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("reason")
    private val reason: String? = null,
    @SerializedName("availableValue")
    private val availableValue: Double? = null,
    @SerializedName("clientName")
    private val clientName: String? = null
) {
    /**
     * Copies each field into the matching ErrorBO parameter by name. A missing availableValue
     * stays null and does not become 0.0.
     */
    fun toBusinessObject() = ErrorBO(
        errorCode = errorCode,
        message = message,
        reason = reason,
        availableValue = availableValue,
        clientName = clientName
    )
}
