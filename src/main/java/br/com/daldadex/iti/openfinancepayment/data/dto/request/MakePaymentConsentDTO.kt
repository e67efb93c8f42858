/*
 * Gson-mapped payment consent response, converted to MakePaymentConsentBO together with its nested
 * error data.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.MakePaymentConsentBO

import com.google.gson.annotations.SerializedName

data class MakePaymentConsentDTO(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,

    @SerializedName("data")
    var data: ErrorDataDTO? = null
) {
    /**
     * A missing data object yields a null error BO rather than a call to toDataErrorBO.
     */
    fun toMakePaymentConsentBO() =
        MakePaymentConsentBO(status, redirectUrl, data?.toDataErrorBO())
}
