/*
 * Holds a consent's transfers as future and history lists of year sections read by Gson,
 * converting each level down to single payments.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentTransfersBO

import com.google.gson.annotations.SerializedName

data class ConsentTransfersDTO(
        @SerializedName("future")
        private val future: List<ConsentPaymentSectionDTO>? = null,
        @SerializedName("history")
        private val history: List<ConsentPaymentSectionDTO>? = null
) {
    fun toBusinessObject(): ConsentTransfersBO {
        // Each list is mapped on its own, so a missing one stays null and an empty one stays
        // empty.
        return ConsentTransfersBO(future?.map { it.toBusinessObject() },
                history?.map { it.toBusinessObject() })
    }
}
