/*
 * Holds one consent payment as Gson reads it from JSON, every field an optional string, and
 * converts it into the domain business object.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentPaymentBO

import com.google.gson.annotations.SerializedName

data class ConsentPaymentDTO(
        @SerializedName("paymentId")
        private val paymentId: String? = null,
        @SerializedName("amount")
        private val amount: String? = null,
        @SerializedName("date")
        private val date: String? = null,
        @SerializedName("status")
        private val status: String? = null,
        @SerializedName("cancelDescription")
        private val cancelDescription: String? = null
) {
    fun toBusinessObject(): ConsentPaymentBO {
        // Nulls pass through unchanged, and arguments are positional, so their order must match
        // the ConsentPaymentBO constructor.
        return ConsentPaymentBO(paymentId, amount, date, status, cancelDescription)
    }
}
