/*
 * Groups consent payments under a year string read by Gson and converts the section, nested
 * payments included, into the domain object.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentPaymentSectionBO

import com.google.gson.annotations.SerializedName

data class ConsentPaymentSectionDTO(
        @SerializedName("year")
        private val year: String? = null,
        @SerializedName("paymentList")
        private val paymentList: List<ConsentPaymentDTO>? = null
) {
    fun toBusinessObject(): ConsentPaymentSectionBO {
        // A missing paymentList stays null rather than becoming an empty list.
        return ConsentPaymentSectionBO(year,
                paymentList?.map { it.toBusinessObject() })
    }
}
